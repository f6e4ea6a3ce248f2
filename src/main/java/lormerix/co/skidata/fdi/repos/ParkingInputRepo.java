/*
 * Repository for ParkingInput rows keyed by Integer; most lookups return the single newest match.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.ParkingInput;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ParkingInputRepo extends JpaRepository<ParkingInput, Integer>	{
	
	/**
	 * All four values must match exactly, and a second identical row makes the call throw an
	 * exception.
	 */
	ParkingInput findByDateAndCarDateAndCarFacilityAndCarNum(Date date, Date carDate, Integer carFacility, Integer carNum);
	
	/**
	 * OrderByDateDesc combined with Top1 picks the latest of the matching rows.
	 */
	ParkingInput findTop1ByCarDateAndCarFacilityAndCarNumOrderByDateDesc(Date carDate, Integer carFacility, Integer carNum);
	
	/**
	 * Returns at most ten rows in no set order, so a larger backlog takes repeated calls.
	 */
	List<ParkingInput> findTop10ByTransmittedAndType(Boolean transmitted, Byte type);
	
	ParkingInput findTop1ByDateGreaterThanAndColumnIdOrderByDateDesc(Date date, Short columnId);
	
	/**
	 * tid is compared as a byte array for equality.
	 */
	ParkingInput findTop1ByDateGreaterThanAndTidOrderByDateDesc(Date date, byte[] tid);
	
	ParkingInput findTop1ByPlateAndDateGreaterThanOrderByDateDesc(String plate, Date date);
}
