/*
 * Spring Data CRUD repository for Ph rows keyed by Byte.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Ph;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PhRepo extends JpaRepository<Ph, Byte> {
}
