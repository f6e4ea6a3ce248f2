/*
 * Repository for FiscalConfig rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.FiscalConfig;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FiscalConfigRepo extends JpaRepository<FiscalConfig, Integer> {

	/**
	 * Returns every config tied to the device id, or an empty list rather than null.
	 */
	List<FiscalConfig> findByDeviceId(Byte deviceId);
	
}
