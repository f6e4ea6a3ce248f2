/*
 * Spring Data repository for MvKarte rows keyed by MvKarteId, with a findWithBenutzer lookup
 * taking that id.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.MvKarte;
import lormerix.co.skidata.fdi.pl.beans.MvKarteId;

import org.springframework.data.jpa.repository.JpaRepository;

public interface MvKarteRepo extends JpaRepository<MvKarte, MvKarteId> {
    MvKarte findWithBenutzer(MvKarteId id);
}
