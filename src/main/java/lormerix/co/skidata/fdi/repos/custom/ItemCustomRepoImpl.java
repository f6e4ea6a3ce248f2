/*
 * Runs the Item reads behind ItemCustomRepo through the injected EntityManager. The transmission
 * batch uses a named query capped at a row limit. The two collection reports assemble native SQL
 * at run time, appending each filter only when its argument is present and then binding exactly
 * the parameters that were appended. The typed report maps rows through ItemRecaudoDataMapping.
 * The two-date report returns raw rows from a six-branch UNION that covers parking sales and
 * several external payment channels.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.targets.ItemRecaudoTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("unchecked")
public class ItemCustomRepoImpl implements ItemCustomRepo
{
	@PersistenceContext
	private EntityManager em;
	
	/**
	 * Returns at most limit rows starting from the first match, with fecha as the only bound
	 * parameter. The criteria and ordering come from the named query Item.findToTransmit.
	 */
	@Override
	public List<Item> findPendingTransmition(int limit, Date fecha)
	{
		return em.createNamedQuery("Item.findToTransmit")
		.setParameter("fecha", fecha)
		.setMaxResults(limit)
		.setFirstResult(0)
		.getResultList();
	}

	@Override
	public List<ItemRecaudoTarget> findItemsRecaudo(Date fechaDesde, Date fechaHasta, String service, String carpark)
	{
		Query query;
		String strQuery;
		
		// Groups non-canceled rows of item type 1 by name, unit price, entry area and calendar
		// day. The fecha column is the day as yyyy-mm-dd text, so ordering by it is chronological.
		// ParkingItem is left-joined so that items without a parking row keep a null area.
		strQuery = "select i.iteName, i.iteUnitPrice, sum(i.iteQuantity) as quantity, sum(i.iteTotalPrice) as total, pit.iteEntryAreaName, convert(varchar(10),convert(date,t.traTimestamp)) as fecha "
				+ "from Item i inner join TransactionData t on t.traId = i.traId "
				+ "inner join FiscalConfig f on f.fisId=t.fisId "
				+ "left join ParkingItem pit on pit.iteId = i.iteId where t.traCanceled = 0 and i.iteItemType=1";
		
		String where = "";
		
		if(fechaDesde != null)
			where += " and t.traTimestamp>=:f1";
		if(fechaHasta != null)
			where += " and t.traTimestamp<=:f2";
		
		// A null or empty service or carpark is ignored. A carpark filter also drops items whose
		// left-joined area is null, since LIKE never matches null.
		if(service != null && !service.isEmpty())
			where += " and i.iteName like :service";
		if(carpark != null && !carpark.isEmpty())
			where += " and pit.iteEntryAreaName like :carpark";
		
		strQuery += where + " group by i.iteName, i.iteUnitPrice, pit.iteEntryAreaName, convert(date,t.traTimestamp) order by fecha";
		
		query = em.createNativeQuery(strQuery, "ItemRecaudoDataMapping");
		
		if(fechaDesde != null)
			query.setParameter("f1", fechaDesde);
		if(fechaHasta != null)
			query.setParameter("f2", fechaHasta);
		// Both text filters match anywhere in the value: service "Moto" becomes "%Moto%" and
		// matches "Tarifa Moto Día".
		if(service != null && !service.isEmpty())
			query.setParameter("service", "%"+service+"%");
		if(carpark != null && !carpark.isEmpty())
			query.setParameter("carpark", "%"+carpark+"%");
		
		return query.getResultList();
	}
	
	/**
	 * Returns one untyped row per item label, holding item, quantity, subtotal, taxName, tax and
	 * total. With no result mapping and several columns, JPA yields each row as an Object array.
	 */
	@Override
	public List findItemsRecaudo(Date fechaDesde, Date fechaHasta)
	{
		Query query;
		String strQuery;
		
		// This branch covers ParkingGlobalView payments except the four channels that the later
		// branches report on their own. The CASE returns the bare article when carpark is null,
		// since concatenating null in SQL Server yields null. Subtotal is the total divided by
		// 1.19 and rounded to two places, and tax is the remainder, so the two add back to the
		// total: 10000 gives 8403.36 and 1596.64. Bonificación and Redención rows keep subtotal
		// equal to total, with an empty taxName and zero tax.
		strQuery = "select (case when p.carpark is null then p.articulo else p.articulo +' '+p.carpark end) as item,\n"
				+ "count(*) as quantity, cast(ROUND((case when p.articulo<>'Bonificación' and p.articulo<>'Redención' then sum(p.Umsatz)/1.19\nelse sum(p.Umsatz) end),2) as decimal(18,2)) as subtotal,\n"
					+ "(case when p.articulo<>'Bonificación' and p.articulo<>'Redención'  then 'IVA' else '' end) as taxName,\n"
						+ "cast(sum(p.Umsatz)-ROUND((case when p.articulo<>'Bonificación' and p.articulo<>'Redención' then sum(p.Umsatz)/1.19 else sum(p.Umsatz) end),2) as decimal(18,2)) as tax,\n"
							+ "cast(sum(p.Umsatz) as decimal(18,2)) as total\n"
								+ "from fdidb.dbo.ParkingGlobalView p where ";
		
		// Zero amounts are excluded. The date bounds apply to fechaPago here, while each later
		// branch filters on its own date column.
		String where = "p.Umsatz<>0 and p.metodoPago not in('MobilePayment','FLYPASS','GOPASS','COPILOTO')";
		
		if(fechaDesde != null)
			where += " and p.fechaPago>=:f1";
		if(fechaHasta != null)
			where += " and p.fechaPago<=:f2";
		
		strQuery += where + " group by p.articulo, p.carpark";
		
		strQuery += "\nunion\n";
		
		/**
		 * FLYPASS
		 */
		
		strQuery += "select 'Boleto Aparc Limit Múlt CC MOLINOS VEHICULOS-FLYPASS' as item, count(*) as quantity, cast(sum(t.valor_pagado)/1.19 as decimal(18,2)) as subtotal, "
				+ "'IVA' as taxName, cast(sum(t.valor_pagado) - cast(sum(t.valor_pagado)/1.19 as decimal(18,2)) as decimal(18,2)) as tax, "
				+ "cast(sum(t.valor_pagado) as decimal(18,2)) as total from fdidb.dbo.vehiculos_transacciones t where t.valor_pagado>0";
		
		// Like the COPILOTO and GOPASS branches, this branch has no GROUP BY and always yields
		// exactly one row, with quantity 0 and null sums when nothing matches. The cast cuts the
		// subtotal to two decimals, and tax is the total minus that subtotal.
		if(fechaDesde != null)
			strQuery += " and t.fecha_salida>=:f1";
		if(fechaHasta != null)
			strQuery += " and t.fecha_salida<=:f2";
		
		strQuery += "\nunion\n";
		
		// This branch reports items sold on devices that have a UUID, labelled by item name and
		// entry area. The explicit collation gives the label one collation, so SQL Server can
		// combine it with the other branches' item text. A total of 11900 gives a subtotal of
		// 10000.00 and tax of 1900.00.
		strQuery += "select (i.iteName+' '+pai.iteEntryAreaName+'-MobileGate') COLLATE SQL_Latin1_General_CP1_CI_AS as item, count(*) as quantity,\n"
		+ "cast(sum(i.iteTotalPrice)/1.19 as decimal(18,2)) as subtotal, 'IVA' as taxName,\n"
			+ "cast(sum(i.iteTotalPrice) - cast(sum(i.iteTotalPrice)/1.19 as decimal(18,2)) as decimal(18,2)) as tax,\n"
				+ "cast(sum(i.iteTotalPrice) as decimal(18,2)) as total\n"
					+ "from fdidb.dbo.TransactionData t inner join fdidb.dbo.Item i on i.traId = t.traId\n"
					+ "inner join fdidb.dbo.FiscalConfig f on f.fisId = t.fisId\n"
					+ "inner join fdidb.dbo.Device d on d.devId = f.devId\n"
					+ "left join fdidb.dbo.ParkingItem pai on pai.iteId = i.iteId\n"
					+ "where d.devUuid is not null";
		
		if(fechaDesde != null)
			strQuery += " and t.traTimestamp>=:f1";
		if(fechaHasta != null)
			strQuery += " and t.traTimestamp<=:f2";
		
		// Grouping by name and area yields one row per label, with the date bounds applied to
		// traTimestamp.
		strQuery += " group by i.iteName, pai.iteEntryAreaName";
		
		strQuery += "\nunion\n";
		
		/**
		 * COPILOTO
		 */
		
		strQuery += "select 'Boleto Aparc Limit Múlt CC MOLINOS VEHICULOS-COPILOTO' as item, count(*) as quantity, cast(sum(t.pas_valor)/1.19 as decimal(18,2)) as subtotal, "
				+ "'IVA' as taxName, cast(sum(t.pas_valor) - cast(sum(t.pas_valor)/1.19 as decimal(18,2)) as decimal(18,2)) as tax, "
				+ "cast(sum(t.pas_valor) as decimal(18,2)) as total from fdidb.dbo.copiloto_paso t where t.pas_valor>0";
		
		// COPILOTO counts only passes with a positive pas_valor and applies the date bounds to
		// pas_fecha.
		if(fechaDesde != null)
			strQuery += " and t.pas_fecha>=:f1";
		if(fechaHasta != null)
			strQuery += " and t.pas_fecha<=:f2";
		
		strQuery += "\nunion\n";
		
		/**
		 * GOPASS
		 */
		
		strQuery += "select 'Boleto Aparc Limit Múlt CC MOLINOS VEHICULOS-GOPASS' as item, count(*) as quantity, cast(sum(t.valor_pagado)/1.19 as decimal(18,2)) as subtotal, "
				+ "'IVA' as taxName, cast(sum(t.valor_pagado) - cast(sum(t.valor_pagado)/1.19 as decimal(18,2)) as decimal(18,2)) as tax, "
				+ "cast(sum(t.valor_pagado) as decimal(18,2)) as total from fdidb.dbo.conciliacion_gopass t where t.valor_pagado>0";
		
		// GOPASS reads conciliacion_gopass and applies the date bounds to fecha_salida, the same
		// column as FLYPASS.
		if(fechaDesde != null)
			strQuery += " and t.fecha_salida>=:f1";
		if(fechaHasta != null)
			strQuery += " and t.fecha_salida<=:f2";
		
		strQuery += "\nunion\n";
		
		/**
		 * MOBILEPAYMENT
		 */
		
		strQuery += "select 'Aparc Limit Múlt '+ph.PhBez+' - MobilePayment' as item, count(*) as quantity,\n"
				+ "cast(ROUND(sum(p.total_amount - mp.pay_cost)/1.19,2) as decimal(18,2)) as subtotal,\n'IVA' as taxName,\n"
					+ "cast((sum(p.total_amount - mp.pay_cost)-ROUND(sum(p.total_amount - mp.pay_cost)/1.19,2)) as decimal(18,2)) as tax,\n"
					+ "cast(sum(p.total_amount - mp.pay_cost) as decimal(18,2)) as total\nfrom TagsIntegration.dbo.payment_transaction p \n"
					+ "inner join TagsIntegration.dbo.payment_mp mp on mp.id = p.pay_id\n"
					+ "inner join PARK_DB.dbo.Ger g on g.GerNr=mp.col_inp_id\n"
					+ "left join PARK_DB.dbo.PH ph on ph.PhNr = g.PhNr\n"
					+ "where p.pay_status=0 and p.total_amount>0";
		
		// MobilePayment amounts are net of pay_cost, summed over rows with pay_status 0 and a
		// positive total, and grouped by PhBez from the PH row linked through Ger.
		if(fechaDesde != null)
			strQuery += " and p.transaction_date>=:f1";
		if(fechaHasta != null)
			strQuery += " and p.transaction_date<=:f2";
		
		strQuery += " group by ph.PhBez";
		
		// With no mapping, callers receive Object arrays. f1 and f2 can occur in all six branches,
		// and one setParameter per name binds every occurrence.
		query = em.createNativeQuery(strQuery);
		
		if(fechaDesde != null)
			query.setParameter("f1", fechaDesde);
		if(fechaHasta != null)
			query.setParameter("f2", fechaHasta);
		
		return query.getResultList();
	}
}
