/*
 * Repository for EdwsSession, whose key is the composite EdwsSessionId.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.EdwsSession;
import lormerix.co.skidata.fdi.beans.EdwsSessionId;

import java.util.UUID;

import org.springframework.data.jpa.repository.JpaRepository;

public interface EdwsSessionRepo extends JpaRepository<EdwsSession, EdwsSessionId>	{
	/**
	 * Walks into the embedded id and sorts on its date in descending order, so the newest session
	 * for that UUID is returned.
	 */
	EdwsSession findTop1ByIdEdwsUuidOrderByIdDateDesc(UUID id);
	/**
	 * Matches sessId directly with no ordering, so if there are duplicates an arbitrary one is
	 * returned.
	 */
	EdwsSession findTop1BySessId(UUID sessId);
}
