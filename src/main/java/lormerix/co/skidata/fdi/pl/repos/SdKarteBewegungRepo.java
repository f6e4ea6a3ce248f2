/*
 * Spring Data repository for SdKarteBewegung rows, offering derived finders by movement type with
 * column or plate, native SQL Server queries on one card's three-part identity, and the custom
 * movement reports of SdKarteBewegungCustomRepo.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.KarteBewegungId;
import lormerix.co.skidata.fdi.pl.beans.SdKarteBewegung;
import lormerix.co.skidata.fdi.pl.repos.custom.SdKarteBewegungCustomRepo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface SdKarteBewegungRepo extends JpaRepository<SdKarteBewegung, KarteBewegungId>, SdKarteBewegungCustomRepo {
    /**
     * At most five rows for this movement type and column number, newest id date first.
     */
    List<SdKarteBewegung> findTop5ByIdBewegungAndColumnNrOrderByIdDateDesc(Byte bewegung, Short columnNr);
    /**
     * Latest row by id date for this plate and movement type, or null when none match.
     */
    SdKarteBewegung findTop1ByPlacaAndIdBewegungOrderByIdDateDesc(String plate, Byte bewegung);
    /**
     * Takes a list of movement types and returns only the newest match by Ztpkt; the card date
     * string is parsed with CONVERT style 121, so it must read yyyy-mm-dd hh:mi:ss.mmm.
     */
    @Query(value =  "SELECT TOP 1 s.* FROM SDKARTEBEWEGUNG s WHERE s.KartePhNr=:phNr " +
                    "AND s.KarteZtpkt=CONVERT(datetime,:karteDate,121) " +
                    "AND s.KarteKartenNr=:karteNr " +
                    "AND s.Bewegung in :bewegungs " +
                    "ORDER BY s.Ztpkt DESC", nativeQuery = true)
    SdKarteBewegung findTop1ByIdPhNrAndIdKarteDateAndIdKarteNrAndIdBewegungOrderByIdDateDesc(@Param("phNr") Integer phNr, @Param("karteDate") String karteDate, @Param("karteNr") Integer karteNr, @Param("bewegungs") List<Byte> bewegungs);
    /**
     * Every movement of the card whose type is in the list, in no set order, with the same
     * date-string format.
     */
    @Query(value = "SELECT s.* FROM SDKARTEBEWEGUNG s WHERE s.KartePhNr=:phNr " +
            "AND s.KarteZtpkt=CONVERT(datetime,:karteDate,121) " +
            "AND s.KarteKartenNr=:karteNr " +
            "AND s.Bewegung in :bewegungs", nativeQuery = true)
    List<SdKarteBewegung> findByIdPhNrAndIdKarteDateAndIdKarteNrAndIdBewegungIn(@Param("phNr") Integer phNr, @Param("karteDate") String karteDate, @Param("karteNr") Integer karteNr, @Param("bewegungs") List<Byte> bewegungs);
}
