/*
 * Spring Data repository for MvKarteBewegung rows, mixing a derived finder with native SQL Server
 * queries that find one card's movements by phNr, card date and card number.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.KarteBewegungId;
import lormerix.co.skidata.fdi.pl.beans.MvKarteBewegung;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface MvKarteBewegungRepo extends JpaRepository<MvKarteBewegung, KarteBewegungId> {

    /**
     * Derived query: at most five rows with this movement type and column number, newest id date
     * first.
     */
    List<MvKarteBewegung> findTop5ByIdBewegungAndColumnNrOrderByIdDateDesc(Byte bewegung, Short columnNr);
    /**
     * The card date arrives as a string parsed by CONVERT style 121, so callers must pass
     * yyyy-mm-dd hh:mi:ss.mmm; TOP 1 with ORDER BY Ztpkt DESC keeps only the latest match, and no
     * match gives null.
     */
    @Query(value = "SELECT TOP 1 s.* FROM MVKARTEBEWEGUNG s WHERE s.KartePhNr=:phNr " +
                   "AND s.KarteZtpkt=CONVERT(datetime,:karteDate,121) " +
                   "AND s.KarteKartenNr=:karteNr " +
                   "AND s.Bewegung=:bewegung " +
                   "ORDER BY s.Ztpkt DESC", nativeQuery = true)
    MvKarteBewegung findTop1ByIdPhNrAndIdKarteDateAndIdKarteNrAndIdBewegungOrderByIdDateDesc(@Param("phNr") Integer phNr, @Param("karteDate") String karteDate, @Param("karteNr") Integer karteNr, @Param("bewegung") Byte bewegung);
    /**
     * Same card match and date format, but for several movement types, with no limit or ordering.
     */
    @Query(value = "SELECT s.* FROM MVKARTEBEWEGUNG s WHERE s.KartePhNr=:phNr " +
                   "AND s.KarteZtpkt=CONVERT(datetime,:karteDate,121) " +
                   "AND s.KarteKartenNr=:karteNr " +
                   "AND s.Bewegung in :bewegungs", nativeQuery = true)
    List<MvKarteBewegung> findByIdPhNrAndIdKarteDateAndIdKarteNrAndIdBewegungIn(@Param("phNr") Integer phNr, @Param("karteDate") String karteDate, @Param("karteNr") Integer karteNr, @Param("bewegungs") List<Byte> bewegungs);
}
