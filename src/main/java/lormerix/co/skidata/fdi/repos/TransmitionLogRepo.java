/*
 * Repository for TransmitionLog rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.TransmitionLog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TransmitionLogRepo extends JpaRepository<TransmitionLog, Integer> {
	
	/**
	 * Returns the log entries of one transaction that carry the given itsOk flag, or an empty
	 * list.
	 */
	List<TransmitionLog> findByTransactionDataIdAndItsOk(Integer transactionDataId, Boolean itsOk);

}
