/*
 * Spring Data JPA repository for WsUser entities keyed by Byte, with a query derived from the
 * findByName method name.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.WsUser;

import org.springframework.data.jpa.repository.JpaRepository;

public interface WsUserRepo extends JpaRepository<WsUser, Byte>
{
	public WsUser findByName(String name);
}
