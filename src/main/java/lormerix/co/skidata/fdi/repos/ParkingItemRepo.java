/*
 * Inherited CRUD and paging access to ParkingItem rows keyed by Integer, and nothing more.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.ParkingItem;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ParkingItemRepo extends JpaRepository<ParkingItem, Integer>	{
	
}
