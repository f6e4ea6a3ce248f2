/*
 * Repository for TransactionDataDiscount rows keyed by the composite TransactionDataDiscountId.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.TransactionDataDiscount;
import lormerix.co.skidata.fdi.beans.TransactionDataDiscountId;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TransactionDataDiscountRepo extends JpaRepository<TransactionDataDiscount, TransactionDataDiscountId>	{
	
	/**
	 * Filters on transactionId inside the embedded id and returns every matching row, or an empty
	 * list.
	 */
	List<TransactionDataDiscount> findByIdTransactionId(Integer transactionId);

}
