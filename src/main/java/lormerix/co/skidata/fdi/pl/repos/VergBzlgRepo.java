/*
 * Spring Data repository for VergBzlg rows, with one native query fetching rows by exact timestamp
 * and device number.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.VergBzlg;
import lormerix.co.skidata.fdi.pl.beans.VergBzlgId;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface VergBzlgRepo extends JpaRepository<VergBzlg, VergBzlgId> {

    /**
     * The date string is parsed with CONVERT style 121, so it must read yyyy-mm-dd hh:mi:ss.mmm,
     * and equality means even the milliseconds must match.
     */
    @Query(value = "SELECT v.* FROM VergBzlg v WHERE v.Ztpkt = convert(datetime,:date,121)" +
            " AND v.GerNr=:gerNr", nativeQuery = true)
    List<VergBzlg> findByIdDateAndIdGerNr(@Param("date") String date, @Param("gerNr") Short gerNr);
}
