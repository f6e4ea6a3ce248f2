/*
 * Spring Data repository for Antenna rows keyed by Byte.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Antenna;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AntennaRepo extends JpaRepository<Antenna, Byte>	{

	List<Antenna> findByEnabled(boolean enabled);
	
	/**
	 * Returns null when no antenna has that column id, and throws an exception if more than one
	 * does.
	 */
	Antenna findByColumnId(Short columnId);
	
}
