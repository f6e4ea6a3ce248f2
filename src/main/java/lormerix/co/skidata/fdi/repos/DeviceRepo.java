/*
 * Spring Data repository for Device rows keyed by Byte, combining derived queries, one JPQL query
 * and the methods declared in DeviceCustomRepo.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Device;
import lormerix.co.skidata.fdi.repos.custom.DeviceCustomRepo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface DeviceRepo extends JpaRepository<Device, Byte>, DeviceCustomRepo	{

	List<Device> findByEnabled(Boolean enabled);
	
	/**
	 * Despite the method name, this matches any device whose path contains the argument anywhere,
	 * and a % or _ inside the argument acts as a wildcard.
	 */
	@Query(
			  value = "SELECT d FROM Device d WHERE d.path LIKE CONCAT('%', :name, '%')")
	List<Device> findByNamePattern(@Param("name") String name);
	
	/**
	 * There is no OrderBy, so when several devices share plId the database decides which one comes
	 * back.
	 */
	Device findTop1ByPlId(Short plId);
}
