/*
 * Repository for PlateCorrection rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.PlateCorrection;

import java.util.Date;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PlateCorrectionRepo extends JpaRepository<PlateCorrection, Integer> {

	/**
	 * Returns the newest row for gerNr after the given date whose usingDate is still null; that
	 * null condition takes no argument.
	 */
	PlateCorrection findTop1ByGerNrAndDateGreaterThanAndUsingDateIsNullOrderByDateDesc(Short gerNr, Date date);
	
}
