/*
 * Repository for EpiLog rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.EpiLog;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EpiLogRepo extends JpaRepository<EpiLog, Integer> {

	/**
	 * Both arguments match by equality, and with no OrderBy the database picks one of several
	 * matches.
	 */
	EpiLog findTop1ByReferenceAndUn20TransactionResponseCode(String reference, String rc);
	
}
