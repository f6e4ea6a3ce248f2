/*
 * Spring Data JPA CRUD repository for WsLog entities with Long keys.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.WsLog;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WsLogRepo extends JpaRepository<WsLog, Long>
{

}
