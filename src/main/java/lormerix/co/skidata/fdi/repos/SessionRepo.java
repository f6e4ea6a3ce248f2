/*
 * Repository for Session rows keyed by Integer.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.Session;

import java.math.BigInteger;

import org.springframework.data.jpa.repository.JpaRepository;

public interface SessionRepo extends JpaRepository<Session, Integer>	{
	
	/**
	 * Matches a BigInteger sessName together with a device id; with no ordering, duplicates yield
	 * an arbitrary row.
	 */
	Session findTop1BySessNameAndDeviceId(BigInteger sessName, Byte deviceId);

}
