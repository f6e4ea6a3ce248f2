/*
 * Repository for File rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.File;

import org.springframework.data.jpa.repository.JpaRepository;

public interface FileRepo extends JpaRepository<File, Integer> {

	/**
	 * Returns null when no code matches, and throws an exception when more than one does.
	 */
	File findByCode(String code);
	
}
