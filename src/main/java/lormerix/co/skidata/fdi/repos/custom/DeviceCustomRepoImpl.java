/*
 * Builds and runs one native SQL statement that totals collected amounts per source. The sources
 * are each payment point in ParkingGlobalView except MobilePayment, a single MobilePayment row
 * from the payment-transaction tables net of payment cost, and each device name that has
 * transactions and a device UUID. The three selects are joined with UNION and share the optional
 * date bounds f1 and f2. Rows are mapped through the DeviceRecaudoDataMapping result-set mapping,
 * and only the injected EntityManager is kept between calls.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.targets.DeviceRecaudoTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class DeviceCustomRepoImpl implements DeviceCustomRepo
{ 
	@PersistenceContext
	private EntityManager em;
	
	@Override
	public List<DeviceRecaudoTarget> findRecaudosByDevice(Date fechaDesde, Date fechaHasta, Integer pos,
			String resolution)
	{
		String strQuery;
		
		// The zero literals fill the resolution and invoice-range columns the mapping expects.
		// Every branch must return these six columns in the same order for the UNION to be valid.
		strQuery = "select p.puntoPago as devFiscalName, 0 as fisResolutionNumber, 0 as minFac, "
				+ "     0 as maxFac,  count(*) as quantity, sum(p.Umsatz) as total from fdidb.dbo.ParkingGlobalView p where p.puntoPago<>'MobilePayment' AND Umsatz<>0";
		
		// Each date bound is appended only when given, so a null bound leaves that side open. The
		// same check guards setParameter below, because a name missing from the SQL or a parameter
		// left unbound makes the query fail.
		if(fechaDesde != null)
			strQuery += " and p.fechaPago>=:f1";
		if(fechaHasta != null)
			strQuery += " and p.fechaPago<=:f2";
		strQuery += " group by p.puntoPago\nUNION\n";
		
		// This branch has no GROUP BY, so it returns exactly one row even with no matching
		// payments: quantity 0 and a null total.
		strQuery += "select 'MobilePayment' as devFiscalName, 0 as fisResolutionNumber, 0 as minFac,"
				+ " 0 as maxFac, count(*) as quantity, cast(sum(p.total_amount - mp.pay_cost) as decimal(18,2)) as total from TagsIntegration.dbo.payment_transaction p "
				+ "inner join TagsIntegration.dbo.payment_mp mp on mp.id = p.pay_id where p.pay_status=0 and p.total_amount>0";
		
		if(fechaDesde != null)
			strQuery += " and p.transaction_date>=:f1";
		if(fechaHasta != null)
			strQuery += " and p.transaction_date<=:f2";
		
		// This is UNION, not UNION ALL, so a row that is identical in all six columns across
		// branches appears only once.
		strQuery += "\nUNION\n";
		
		strQuery += "select d.devName as devFiscalName, 0 as fisResolutionNumber, 0 as minFac,\n0 as maxFac,  count(*) as quantity, sum(i.iteTotalPrice) as total\n"
				+ "from fdidb.dbo.TransactionData t inner join fdidb.dbo.Item i on i.traId = t.traId\n"
					+ "inner join fdidb.dbo.FiscalConfig f on f.fisId = t.fisId\n"
					+ "inner join fdidb.dbo.Device d on d.devId = f.devId\n"
					+ "where d.devUuid is not null";
		
		if(fechaDesde != null)
			strQuery += " and t.traTimestamp >= :f1";
		if(fechaHasta != null)
			strQuery += " and t.traTimestamp <= :f2";
		
		strQuery += " group by d.devName";
		
		// The names f1 and f2 can appear once per branch, and a single setParameter per name binds
		// every occurrence.
		Query query = em.createNativeQuery(strQuery, "DeviceRecaudoDataMapping");
		
		if(fechaDesde != null)
			query.setParameter("f1", fechaDesde);
		if(fechaHasta != null)
			query.setParameter("f2", fechaHasta);
		
		return query.getResultList();
	}
}
