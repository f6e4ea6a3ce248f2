/*
 * Inherited CRUD and paging access to EdwsDevice rows, keyed by UUID rather than a number.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.EdwsDevice;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EdwsDeviceRepo extends JpaRepository<EdwsDevice, UUID>	{
	
}
