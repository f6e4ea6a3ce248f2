/*
 * Totals ParkingGlobalView payments per payment method, excluding MobilePayment and zero amounts,
 * in one native query whose rows map through PaymentRecaudoDataMapping.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.targets.PaymentTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class PaymentCustomRepoImpl implements PaymentCustomRepo
{ 
	@PersistenceContext
	private EntityManager em;
	
	@Override
	public List<PaymentTarget> findRecaudoByPaymentType(Date fechaDesde, Date fechaHasta)
	{
		Query query;
		String strQuery;
		
		strQuery = "select p.metodoPago as payName, count(*) as quantity, sum(p.Umsatz) as total from fdidb.dbo.ParkingGlobalView p where p.metodoPago<>'MobilePayment' AND Umsatz<>0";
		
		// A null bound leaves that side of the range open. Each bound is appended and bound under
		// the same condition, so the SQL and the parameters always agree.
		String where = "";
		if(fechaDesde != null)
			where += " and p.fechaPago>=:f1";
		if(fechaHasta != null)
			where += " and p.fechaPago<=:f2";
		
		strQuery += where + " group by p.metodoPago";
		
		query = em.createNativeQuery(strQuery, "PaymentRecaudoDataMapping");
		
		if(fechaDesde != null)
			query.setParameter("f1", fechaDesde);
		if(fechaHasta != null)
			query.setParameter("f2", fechaHasta);
		
		return query.getResultList();
	}
}
