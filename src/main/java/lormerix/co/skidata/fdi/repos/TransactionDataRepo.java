/*
 * Repository for TransactionData rows keyed by Integer, with the TransactionDataCustomRepo methods
 * mixed in and one native SQL lookup.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.repos.custom.TransactionDataCustomRepo;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface TransactionDataRepo extends JpaRepository<TransactionData, Integer>, TransactionDataCustomRepo {
	
	/**
	 * Native SQL using SQL Server's TOP 1 with the raw table and column names. The timestamp
	 * arrives as text and is compared by the database, and with no ORDER BY any one of several
	 * matches may come back.
	 */
	@Query(value = "SELECT TOP 1 * FROM TransactionData t where t.traReferenceId=:referenceId and t.traTimestamp=:fecha", nativeQuery = true)
	TransactionData findTop1ByReferenceIdAndTimestamp(@Param("referenceId") byte[] referenceId, @Param("fecha") String timestamp);
	
}
