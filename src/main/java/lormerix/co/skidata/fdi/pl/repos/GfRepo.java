/*
 * Spring Data repository for Gf rows keyed by GfId; the derived finder matches the id's date and
 * device id exactly.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.Gf;
import lormerix.co.skidata.fdi.pl.beans.GfId;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface GfRepo extends JpaRepository<Gf, GfId> {
    List<Gf> findByIdDateAndIdDeviceId(Date date, Short deviceId);
}
