/*
 * Spring Data repository for AntennaLog rows keyed by Integer, with queries derived from the
 * method names.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.AntennaLog;

import java.util.Date;
import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface AntennaLogRepo extends JpaRepository<AntennaLog, Integer> {

	/**
	 * Spring Data ignores the words between find and By, so this matches antenna and date by
	 * equality, with the date matched to the exact instant.
	 */
	List<AntennaLog> findTidReadingByAntennaAndDate(Byte antenna, byte[] tid, Date date);
	
	/**
	 * GreaterThan is strict, and with no OrderBy the database decides which of several matches is
	 * returned.
	 */
	AntennaLog findTop1ByAntennaTypeAndTidAndDateGreaterThan(Byte type, byte[] tid, Date actual);
	
	/**
	 * antennaColumnId walks into the related antenna, and the IsNotNull condition takes no
	 * argument, so only two parameters are bound.
	 */
	List<AntennaLog> findByDateGreaterThanAndAntennaColumnIdAndRealPlateIsNotNull(Date date, Short columnId);
	
}
