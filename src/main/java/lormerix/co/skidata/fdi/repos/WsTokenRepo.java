/*
 * Spring Data JPA CRUD repository for WsToken entities keyed by UUID, adding no queries.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.WsToken;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WsTokenRepo extends JpaRepository<WsToken, UUID>
{

}
