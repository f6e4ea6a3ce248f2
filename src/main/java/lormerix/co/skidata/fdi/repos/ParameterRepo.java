/*
 * Repository for Parameter rows keyed by Byte.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Parameter;

import org.springframework.data.jpa.repository.JpaRepository;

public interface ParameterRepo extends JpaRepository<Parameter, Byte>	{

	/**
	 * Returns null when no parameter has that name.
	 */
	Parameter findByName(String name);
	
}
