/*
 * Repository for Payment rows keyed by Integer, with the methods declared in PaymentCustomRepo
 * mixed in.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Payment;
import lormerix.co.skidata.fdi.repos.custom.PaymentCustomRepo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface PaymentRepo extends JpaRepository<Payment, Integer>, PaymentCustomRepo	{
	
	/**
	 * Returns all payments of one transaction, or an empty list when there are none.
	 */
	List<Payment> findByTransactionDataId(Integer transactionDataId);
	
}
