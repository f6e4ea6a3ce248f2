/*
 * Repository for Item rows keyed by Integer, extended with the methods declared in ItemCustomRepo.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.repos.custom.ItemCustomRepo;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ItemRepo extends JpaRepository<Item, Integer>, ItemCustomRepo	{
	
	/**
	 * Lists the items of one transaction, or an empty list when it has none.
	 */
	List<Item> findByTransactionDataId(Integer transactionDataId);

}
