/*
 * Inherited CRUD and paging access to Un20Transaction rows keyed by Integer only.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Un20Transaction;

import org.springframework.data.jpa.repository.JpaRepository;

public interface Un20TransactionRepo extends JpaRepository<Un20Transaction, Integer> {

}
