/*
 * Repository for ServiceUser rows, with one exact lookup and one search whose filters are each
 * optional.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.ServiceUser;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

public interface ServiceUserRepo extends JpaRepository<ServiceUser, Integer>	{

	/**
	 * Matches the abbr of the related tipoDcto and nroDcto exactly, and throws an exception if
	 * several rows match.
	 */
	ServiceUser findByTipoDctoAbbrAndNroDcto(String tdAbbr, String nroDcto);
	
	/**
	 * A null argument switches its filter off. The two document fields match exactly and the two
	 * name fields match as substrings, so (null, "123", null, null) returns the users whose
	 * nroDcto is 123, whatever their names.
	 */
	@Query(
			  value = "SELECT su FROM ServiceUser su WHERE "
			  		+ "(:tipoDcto IS NULL OR su.tipoDcto.abbr = :tipoDcto) AND "
			  		+ "(:nroDcto IS NULL OR su.nroDcto = :nroDcto) AND "
			  		+ "(:nombres IS NULL OR su.nombres LIKE %:nombres%) AND "
			  		+ "(:billName IS NULL OR su.billName LIKE %:billName%)")
	List<ServiceUser> findByParameters(@Param("tipoDcto") String tipoDcto,
			@Param("nroDcto") String nroDcto, @Param("nombres") String nombres, @Param("billName") String billName);	
	
}
