/*
 * Inherited CRUD and paging access to Customer rows keyed by Integer, with no queries of its own.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Customer;

import org.springframework.data.jpa.repository.JpaRepository;

public interface CustomerRepo extends JpaRepository<Customer, Integer>	{
	
}
