/*
 * Inherited CRUD and paging access to TransactionCredit rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.TransactionCredit;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.stereotype.Repository;

/**
 * Spring Data registers repository interfaces whether or not this annotation is present.
 */
@Repository
public interface TransactionCreditRepo extends JpaRepository<TransactionCredit, Integer>	{
	
}
