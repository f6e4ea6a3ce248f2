/*
 * Repository for TipoDcto rows keyed by Byte, found by numeric code or by abbr.
 */
package lormerix.co.skidata.fdi.repos;

import lormerix.co.skidata.fdi.beans.TipoDcto;

import org.springframework.data.jpa.repository.JpaRepository;

public interface TipoDctoRepo extends JpaRepository<TipoDcto, Byte>	{
	
	/**
	 * Top1 is used without an order, so if codes repeat the database picks which row is returned.
	 */
	TipoDcto findTop1ByCode(Integer code);
	
	TipoDcto findTop1ByAbbr(String abbr);
	
}
