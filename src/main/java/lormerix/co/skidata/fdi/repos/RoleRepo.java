/*
 * Repository for Role rows keyed by the composite RoleId.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Role;
import lormerix.co.skidata.fdi.beans.RoleId;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface RoleRepo extends JpaRepository<Role, RoleId> {
	
	/**
	 * Filters on the userId inside the embedded id, giving every role of one user.
	 */
	List<Role> findByIdUserId(Integer userId);
	
}
