/*
 * Inherited CRUD and paging access to FlypassLog rows, keyed by the composite FlypassLogId.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.FlypassLog;
import lormerix.co.skidata.fdi.beans.FlypassLogId;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FlypassLogRepo extends JpaRepository<FlypassLog, FlypassLogId> {

}
