/*
 * Spring Data repository for KarteVerg rows; findByIdKey returns every row whose composite id has
 * exactly the given key.
 */
package lormerix.co.skidata.fdi.pl.repos;

import lormerix.co.skidata.fdi.pl.beans.KarteVerg;
import lormerix.co.skidata.fdi.pl.beans.KarteVergId;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface KarteVergRepo extends JpaRepository<KarteVerg, KarteVergId> {
    List<KarteVerg> findByIdKey(String key);
}
