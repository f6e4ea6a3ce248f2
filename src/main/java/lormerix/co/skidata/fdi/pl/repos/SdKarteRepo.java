/*
 * Spring Data repository for SdKarte rows; the finder returns the newest card with this card
 * number and a card date strictly after the given date, or null.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.SdKarte;
import lormerix.co.skidata.fdi.pl.beans.SdKarteId;

import java.util.Date;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SdKarteRepo extends JpaRepository<SdKarte, SdKarteId> {
    SdKarte findTop1ByIdKarteNrAndIdKarteDateGreaterThanOrderByIdKarteDateDesc(Integer placa, Date date);
}
