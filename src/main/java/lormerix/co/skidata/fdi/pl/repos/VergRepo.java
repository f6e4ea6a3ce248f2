/*
 * Spring Data repository for Verg rows keyed by Short, filtering on the istGesp flag.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Verg;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface VergRepo extends JpaRepository<Verg, Short> {
    List<Verg> findByIstGesp(Boolean istGesp);
}
