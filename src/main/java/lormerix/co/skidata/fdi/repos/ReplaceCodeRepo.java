/*
 * Inherited CRUD and paging access to ReplaceCode rows keyed by Integer only.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.ReplaceCode;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ReplaceCodeRepo extends JpaRepository<ReplaceCode, Integer>	{
	
}
