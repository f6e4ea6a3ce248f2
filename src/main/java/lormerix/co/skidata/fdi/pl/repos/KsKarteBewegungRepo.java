/*
 * Spring Data repository for KsKarteBewegung rows; the derived finder needs an exact placa match,
 * an id date strictly after the given date, and an id bewegung in the list.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.KsKarteBewegung;
import lormerix.co.skidata.fdi.pl.beans.KsKarteBewegungId;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface KsKarteBewegungRepo extends JpaRepository<KsKarteBewegung, KsKarteBewegungId> {
    List<KsKarteBewegung> findByPlacaAndIdDateGreaterThanAndIdBewegungIn(String plate, Date date, List<Byte> input);
}
