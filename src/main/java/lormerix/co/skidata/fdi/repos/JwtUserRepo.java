/*
 * Repository for JwtUser rows keyed by Integer and looked up by their user field.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.JwtUser;

import org.springframework.data.jpa.repository.JpaRepository;

public interface JwtUserRepo extends JpaRepository<JwtUser, Integer>	{

	JwtUser findByUser(String user);
	
	/**
	 * Checks whether a row exists without loading the entity, unlike findByUser.
	 */
	boolean existsByUser(String user);
	
}
