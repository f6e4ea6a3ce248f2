/*
 * Spring Data repository for Ger rows keyed by Short, adding a derived type-and-nonexists filter
 * and the queries from GerCustomRepo.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Ger;
import lormerix.co.skidata.fdi.pl.repos.custom.GerCustomRepo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GerRepo extends JpaRepository<Ger, Short>, GerCustomRepo {
    List<Ger> findByTypeAndNonexists(Byte type, Boolean nonexists);
}
