/*
 * Implements the TransactionData reads through the injected EntityManager. Three methods wrap
 * named queries with a row cap starting at the first result, and two of them fix the lower bound
 * f0 at 30 days before the call. The report method builds native SQL from optional filters,
 * appending each filter and binding its parameter under the same null check so the two always
 * match. Report rows map through TransactionDataMapping.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.targets.TransactionTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class TransactionDataCustomRepoImpl implements TransactionDataCustomRepo
{
	@PersistenceContext
	private EntityManager em;
	
	@Override
	public List<TransactionData> findPendingTransmition(int limit, Date fecha)
	{
		// f0 is the current time minus 30 days in the JVM default time zone and is recomputed on
		// every call. fecha is bound unchanged.
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -30);
		
		return em.createNamedQuery("TransactionData.findToTransmit")
				.setParameter("f0", calendar.getTime())
				.setParameter("fecha", fecha)
				.setMaxResults(limit)
				.setFirstResult(0).getResultList();
	}
	
	/**
	 * Works like findPendingTransmition, but the caller chooses both bounds, f0 and f1.
	 */
	@Override
	public List<TransactionData> findPendingTransmition2(int limit, Date f0, Date f1)
	{
		return em.createNamedQuery("TransactionData.findToTransmit2")
				.setParameter("f0", f0)
				.setParameter("f1", f1)
				.setMaxResults(limit)
				.setFirstResult(0).getResultList();
	}
	
	@Override
	public List<TransactionTarget> findTransactionsReport(Date fechaDesde, Date fechaHasta, Integer pos,
			Long nroFactura, String ticket)
	{
		// Returns one row per non-canceled line of item type 1. The invoice number is the
		// resolution prefix followed by the number as text, so prefix X and 1234 give X1234. Style
		// 120 formats dates as yyyy-mm-dd hh:mi:ss. mins is the minute difference from parking
		// entry to payment and is null when there is no parking item. try_convert turns a
		// non-numeric external customer id into null, so that customer gets null user columns
		// instead of an error.
		String strQuery = "select t.traId, d.devFiscalName as devName, f.fisResolutionNumber, f.fisResolutionPre+convert(varchar(20),t.traNroFactura) as nroFac, " +
				"i.iteName, i.iteUnitPrice, convert(int,i.iteQuantity) as quant, pai.iteTicketId, convert(varchar(19),t.traTimestamp,120) as fechaPago, convert(varchar(19),pai.iteEntryTime,120) as fechaIngreso, " +
				"datediff(mi,pai.iteEntryTime,t.traTimestamp) as mins, t.traCufe, u.usuBillName, u.usuNroDcto from TransactionData t " +
				"inner join FiscalConfig f on f.fisId = t.fisId inner join Device d on d.devId = f.devId inner join Item i on i.traId = t.traId left join ParkingItem pai on pai.iteId = i.iteId inner join Customer c on c.cusId = t.cusId " +
				"left join service_user u on u.usuId = try_convert(int,c.cusExternalId) " +
				"where t.traCanceled=0 and i.iteItemType=1";
		
		if(fechaDesde != null)
			strQuery += " and t.traTimestamp>=:f1";
		if(fechaHasta != null)
			strQuery += " and t.traTimestamp<=:f2";
		// pos is matched against d.devId.
		if(pos != null)
			strQuery += " and d.devId=:dev";
		if(nroFactura != null)
			strQuery += " and t.traNroFactura=:nroFac";
		// The ticket filter is a suffix match: "123" becomes "%123" and matches "000123". It also
		// drops rows without a parking item.
		if(ticket != null)
			strQuery += " and pai.iteTicketId like :tk";
		
		strQuery += " order by t.traTimestamp";
		
		Query query = em.createNativeQuery(strQuery, "TransactionDataMapping");
		
		if(fechaDesde != null)
			query.setParameter("f1", fechaDesde);
		if(fechaHasta != null)
			query.setParameter("f2", fechaHasta);
		if(pos != null)
			query.setParameter("dev", pos);
		if(nroFactura != null)
			query.setParameter("nroFac", nroFactura);
		if(ticket != null)
			query.setParameter("tk", "%"+ticket);
		
		return query.getResultList();
	}

	@Override
	public List<Integer> findPendingData(int limit)
	{
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -30);
		
		// Uses the same 30-day lower bound as findPendingTransmition. The named query's select
		// list determines what comes back, and the rows are returned unchecked as integers.
		Query query = em.createNamedQuery("TransactionData.findByPendingCufe");
		query.setParameter("f0", calendar.getTime());
		query.setMaxResults(limit);
		query.setFirstResult(0);
		
		return query.getResultList();
	}
}
