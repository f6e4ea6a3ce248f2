/*
 * Spring Data CRUD repository for Tarif rows keyed by Byte.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Tarif;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TarifRepo extends JpaRepository<Tarif, Byte> {
}
