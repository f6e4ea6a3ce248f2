/*
 * Spring Data repository for Gfpos rows keyed by GfposId, combining standard CRUD with the payment
 * and credit reports of GfposCustomRepo.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Gfpos;
import lormerix.co.skidata.fdi.pl.beans.GfposId;
import lormerix.co.skidata.fdi.pl.repos.custom.GfposCustomRepo;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GfposRepo extends JpaRepository<Gfpos, GfposId>, GfposCustomRepo {
}
