/*
 * Runs two native SQL Server queries through one injected entity manager, and the two methods
 * share nothing else. locatePlateInputInfo merges entry movements for one plate from three
 * movement tables and returns only the newest of them as raw rows. findGlobalParkingMovements
 * builds one UNION of six selects, with each branch reading a different payment source. To every
 * branch it adds the same optional inclusive bounds on that branch's own payment-time column. It
 * then binds those bounds and maps the rows through a named result set mapping.
 */
package lormerix.co.skidata.fdi.pl.repos.custom;

import lormerix.co.skidata.fdi.pl.targets.ParkingMovementTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class SdKarteBewegungCustomRepoImpl implements SdKarteBewegungCustomRepo {
	
	/**
	 * The entity manager is bound to the persistence unit "plUnitName", so both queries run
	 * against that unit's datasource rather than the default one.
	 */
	@PersistenceContext(unitName = "plUnitName")
	private EntityManager em;

	/**
	 * Returns at most one row because of the top 1 over the ordered union, or an empty list when
	 * nothing matches. With no mapping, each row is an Object[] in the order GerNr, Ztpkt,
	 * Kennzeichen, tk, PhNr, PhBez, GerBez, type, where type 0, 1 or 2 names the source table.
	 */
	@Override
	@SuppressWarnings("rawtypes")
	public List locatePlateInputInfo(Date fecha, String placa) {
		// Only movements strictly after fecha count. KSKARTEBEWEGUNG rows are dropped when a
		// matching PV row has a non-zero IstMissbrauch, and the LEFT JOIN keeps rows with no PV
		// match. The SD branch accepts Bewegung 0 or 5, while the others accept only 0. The Java
		// '\\' puts a single backslash into the tk prefix. Ties on Ztpkt are not broken by any
		// other column.
		Query query = em.createNativeQuery("SELECT top 1 GerNr, Ztpkt, Kennzeichen, tk, PhNr, PhBez, GerBez, type FROM "
				+ "(SELECT k.GerNr, k.Ztpkt, k.Kennzeichen, '_LP\\'+k.Kennzeichen as tk, p.PhNr, p.PhBez, g.GerBez, 0 as type FROM KSKARTEBEWEGUNG k "
				+ "INNER JOIN Ger g ON g.GerNr = k.GerNr "
				+ "INNER JOIN Ph p on g.PhNr = p.PhNr "
				+ "LEFT JOIN PV on PV.EfZtpkt = k.Ztpkt and PV.EfGerNr=k.GerNr "
				+ "WHERE (PV.IstMissbrauch = 0 or PV.IstMissbrauch is null) AND k.Bewegung = 0 and k.Ztpkt > :fecha and k.Kennzeichen= :plate "
				+ "\nUNION\n" + 
				"\n" + 
				"SELECT k.GerNr, k.Ztpkt, k.Kennzeichen, dbo.sd_cardno(k.KartePhNr, k.KarteZtpkt, k.KarteKartenNr) as tk, p.PhNr, p.PhBez, g.GerBez, 1 as type FROM SDKARTEBEWEGUNG k "
				+ "INNER JOIN Ger g ON g.GerNr = k.GerNr "
				+ "INNER JOIN Ph p on g.PhNr = p.PhNr "
				+ "WHERE (k.Bewegung = 0 or k.Bewegung = 5) and k.Ztpkt > :fecha and k.Kennzeichen= :plate "
				+ "\nUNION\n" + 
				"\n" + 
				"SELECT k.GerNr, k.Ztpkt, k.Kennzeichen, dbo.sd_cardno(k.KartePhNr, k.KarteZtpkt, k.KarteKartenNr) as tk, p.PhNr, p.PhBez, g.GerBez, 2 as type FROM MVKARTEBEWEGUNG k "
				+ "INNER JOIN Ger g ON g.GerNr = k.GerNr "
				+ "INNER JOIN Ph p on g.PhNr = p.PhNr "
				+ "WHERE k.Bewegung = 0 and k.Ztpkt > :fecha and k.Kennzeichen=:plate) AS tab order by tab.Ztpkt desc");
		
		// Each named parameter appears in all three branches but is bound once. A null fecha makes
		// every Ztpkt comparison unknown in SQL, so the result is empty.
		query.setParameter("fecha", fecha);
		query.setParameter("plate", placa);
		return query.getResultList();
	}

	/**
	 * Either bound may be null, which leaves that side open, and with both null every payment row
	 * is returned. Bounds are inclusive, so a row paid exactly at fechaOut is kept.
	 */
	@Override
	public List<ParkingMovementTarget> findGlobalParkingMovements(Date fechaIn, Date fechaOut) {
		
		// Style 120 turns dates into 19-character 'yyyy-mm-dd hh:mi:ss' text. Turnover takes
		// tagVal when present and otherwise Umsatz, and both amounts are cast to bigint.
		String strQuery = "select convert(varchar(19),fechaIngreso,120) as indate, colInp, ticketNro, convert(varchar(19),fechaSalida,120) as outdate, \n" + 
				"colOut, convert(varchar(19),fechaPago,120) as paydate, puntoPago, convenio, placa,\n" + 
				"carpark, convert(bigint,Preis) as price, convert(bigint,(case when tagVal is not null then tagVal else Umsatz end)) as turnover, tarifa,\n" + 
				"Txt as txt, metodoPago, articulo, perName, traNroFactura, traCufe, usuNroDcto,usuBillName,\n" + 
				"flyTransaction, gopassTransaction, copilotoTransaction, null as mpReference from fdidb.dbo.ParkingGlobalView v ";
		
		// The later branches produce rows labelled with exactly these four payment methods, so
		// this branch leaves them out of the view's rows.
		String where = " where metodoPago not in ('FLYPASS','GOPASS','COPILOTO','MobilePayment')";
		// These conditions are appended before the first UNION, so they restrict only the view
		// branch. Each following branch adds its own copy against its own date column.
		if(fechaIn!=null) {
			where += " and v.fechaPago >= :f0";
		}
		if(fechaOut!=null) {
			where += " and v.fechaPago <= :f1";
		}
		strQuery += where;
		
		// UNION matches columns by position, so every branch must keep the first select's column
		// count and order. FlyPass rows take fixed carpark, tariff and article text and use
		// valor_pagado for both price and turnover. The left join keeps transactions that have no
		// ParkingInput row, with a null entry date and plate.
		strQuery += "\nUNION\n" + 
				"\n" + 
				"SELECT convert(varchar(19),i.inpDate,120) as indate, i.inpColName as colInp, ''as ticketNro, convert(varchar(19),t.fecha_salida,120) as outdate,\n" + 
				"t.modulo_salida as colOut, convert(varchar(19),t.fecha_salida,120) as payDate, t.modulo_salida as puntoPago, NULL as convenio, i.inpPlate as placa,\n" +
				"'CC MOLINOS VEHICULOS' AS carpark, t.valor_pagado as price, t.valor_pagado as turnover, 'Estándar' as tarifa, '' as txt,'FLYPASS' as metodoPago, 'Boleto Aparc Limit Múlt' as articulo, NULL as perName, NULL as traNroFactura, NULL as traCufe,\n" + 
				"NULL as usuNroDcto,NULL as usuBillName,\n" +
				"t.transaccion AS flyTransaction,null as gopassTransaction, null as copilotoTransaction, null as mpReference FROM fdidb.dbo.vehiculos_transacciones t left join fdidb.dbo.ParkingInput i on i.inpId=t.nro_ticket\n" + 
				"where t.valor_pagado>0";
		if(fechaIn!=null) {
			strQuery += " and t.fecha_salida >= :f0";
		}
		if(fechaOut!=null) {
			strQuery += " and t.fecha_salida <= :f1";
		}
		
		// The Copiloto branch follows the same shape from copiloto_paso, joining the input by
		// inpId and exposing pas_code as the Copiloto reference. Only positive pas_valor rows are
		// included.
		strQuery += "\nUNION\n" + 
				"\n" + 
				"SELECT convert(varchar(19),i.inpDate,120) as indate, i.inpColName as colInp,\n" + 
				"''as ticketNro, convert(varchar(19),t.pas_fecha,120) as outdate,\n" + 
				"t.pas_col_name as colOut, convert(varchar(19),t.pas_fecha,120) as payDate,\n" + 
				"t.pas_col_name as puntoPago, NULL as convenio, i.inpPlate as placa,\n" + 
				"'CC MOLINOS VEHICULOS' AS carpark, t.pas_valor as price, t.pas_valor as turnover,\n" + 
				"'Estándar' as tarifa, '' as txt,'COPILOTO' as metodoPago, 'Boleto Aparc Limit Múlt' as articulo,\n" + 
				"NULL as perName, NULL as traNroFactura, NULL as traCufe,\n" + 
				"NULL as usuNroDcto,NULL as usuBillName, \n" + 
				"NULL AS flyTransaction, NULL gopassTransaction, t.pas_code as copilotoTransaction, null as mpReference  \n" + 
				"FROM fdidb.dbo.copiloto_paso t left join fdidb.dbo.ParkingInput i on i.inpId=t.inpId\n" + 
				"where t.pas_valor>0";
		if(fechaIn!=null) {
			strQuery += " and t.pas_fecha >= :f0";
		}
		if(fechaOut!=null) {
			strQuery += " and t.pas_fecha <= :f1";
		}
		
		// In the GoPass branch nro_ticket serves both as the ParkingInput join key and as the
		// reported GoPass transaction.
		strQuery += "\nUNION\n" + 
				"\n" + 
				"SELECT convert(varchar(19),i.inpDate,120) as indate, i.inpColName as colInp, ''as ticketNro, convert(varchar(19),t.fecha_salida,120) as outdate,\n" + 
				"t.modulo_salida as colOut, convert(varchar(19),t.fecha_salida,120) as payDate, t.modulo_salida as puntoPago, NULL as convenio, i.inpPlate as placa,\n" +
				"'CC MOLINOS VEHICULOS' AS carpark, t.valor_pagado as price, t.valor_pagado as turnover, 'Estándar' as tarifa, '' as txt,'GOPASS' as metodoPago, 'Boleto Aparc Limit Múlt' as articulo, NULL as perName, NULL as traNroFactura, NULL as traCufe,\n" + 
				"NULL as usuNroDcto,NULL as usuBillName, null AS flyTransaction, t.nro_ticket as gopassTransaction, NULL as copilotoTransaction, null as mpReference FROM fdidb.dbo.conciliacion_gopass t left join fdidb.dbo.ParkingInput i on i.inpId=t.nro_ticket\n" + 
				"where t.valor_pagado>0";
		if(fechaIn!=null) {
			strQuery += " and t.fecha_salida >= :f0";
		}
		if(fechaOut!=null) {
			strQuery += " and t.fecha_salida <= :f1";
		}
		
		// COLLATE gives the text columns of this cross-database branch one common collation so the
		// UNION can combine them with the other branches. The outer apply takes at most one view
		// row per entry to supply plate and article, so matches in the view cannot multiply rows.
		// The comma joins behave as inner joins through the WHERE conditions, and only devices
		// with a devUuid are kept. Exit data comes from the PV row matched on entry time and on
		// the entry device id cast to smallint.
		strQuery += "\nUNION\n" +
				"\n" + 
				"select convert(varchar(19),pai.iteEntryTime,120) as indate, \n" + 
				"       pai.iteEntryDeviceName COLLATE SQL_Latin1_General_CP1_CI_AS as colInp,\n" + 
				"       pai.iteTicketId COLLATE SQL_Latin1_General_CP1_CI_AS as ticketNro, \n" + 
				"       convert(varchar(19),PV.AfZtpkt,120) as outdate,\n" + 
				"       (select g.GerBez COLLATE SQL_Latin1_General_CP1_CI_AS from PARK_DB.dbo.GER g where g.GerNr=PV.AfGerNr) as colOut,\n" + 
				"       convert(varchar(19),t.traTimestamp,120) as payDate,\n" +
				"       d.devName COLLATE SQL_Latin1_General_CP1_CI_AS as puntoPago, \n" + 
				"       NULL as convenio, \n" + 
				"       pgv.placa COLLATE SQL_Latin1_General_CP1_CI_AS as placa,\n" +
				"       pai.iteEntryAreaName COLLATE SQL_Latin1_General_CP1_CI_AS AS carpark, \n" + 
				"       i.iteTotalPrice as price,\n" + 
				"       i.iteTotalPrice as turnover, \n" + 
				"       pai.iteTariffName COLLATE SQL_Latin1_General_CP1_CI_AS as tarifa, \n" + 
				"       '' COLLATE SQL_Latin1_General_CP1_CI_AS as txt,\n" + 
				"       'Efectivo' COLLATE SQL_Latin1_General_CP1_CI_AS as metodoPago,\n" +
				"       pgv.articulo COLLATE SQL_Latin1_General_CP1_CI_AS as articulo, \n" + 
				"       NULL as perName, \n" + 
				"       t.traNroFactura as traNroFactura,\n" +
				"       t.traCufe COLLATE SQL_Latin1_General_CP1_CI_AS as traCufe, \n" + 
				"       NULL as usuNroDcto,\n" +
				"       NULL as usuBillName, \n" + 
				"       null AS flyTransaction,\n" +
				"       null as gopassTransaction, \n" + 
				"       null as copilotoTransaction, \n" + 
				"       null as mpReference\n" + 
				"FROM fdidb.dbo.TransactionData t with (nolock),\n" + 
				"fdidb.dbo.FiscalConfig f with (nolock),\n" + 
				"fdidb.dbo.Device d with (nolock),\n" + 
				"fdidb.dbo.Item i with (nolock),\n" + 
				"fdidb.dbo.ParkingItem pai\n" + 
				"left join PARK_DB.dbo.PV on PV.EfZtpkt=pai.iteEntryTime and PV.EfGerNr=convert(smallint,pai.iteEntryDeviceId)\n" + 
				"outer apply (select top 1 pgv.articulo, pgv.placa from fdidb.dbo.ParkingGlobalView pgv where pgv.colInp=pai.iteEntryDeviceName\n" + 
				"and pgv.fechaIngreso = pai.iteEntryTime) pgv\n" + 
				"where t.fisId = f.fisId\n" + 
				"and f.devId = d.devId\n" + 
				"and i.traId = t.traId\n" + 
				"and pai.iteId = i.iteId\n" +
		        "and d.devUuid is not null";		
		// Fiscal rows are bounded by the transaction timestamp, not by the entry or exit time.
		if(fechaIn!=null) {
			strQuery += " and t.traTimestamp >= :f0";
		}
		if(fechaOut!=null) {
			strQuery += " and t.traTimestamp <= :f1";
		}
		
		// Price and turnover are monto minus pay_cost, so monto 10000 with pay_cost 500 gives 9500
		// for both. Only payments with pay_status 0 appear. The applied union looks up the entry
		// movement at rate_from on col_inp_id in all three movement tables. This apply has no top
		// 1, so distinct article and plate pairs each yield their own output row.
		strQuery += "\nUNION\n" +
				"\n" + 
				"select convert(varchar(19),mp.rate_from,120) as indate, gIn.GerBez COLLATE SQL_Latin1_General_CP1_CI_AS as colInp,\n" + 
				"mp.pay_ticket COLLATE SQL_Latin1_General_CP1_CI_AS as ticketNro, convert(varchar(19),PV.AfZtpkt,120) as outdate,\n" + 
				"gOut.GerBez COLLATE SQL_Latin1_General_CP1_CI_AS as colOut, convert(varchar(19),t.transaction_date,120) as payDate,\n" + 
				"'MobilePayment' as puntoPago, NULL as convenio, b.Kennzeichen COLLATE SQL_Latin1_General_CP1_CI_AS as placa,\n" + 
				"ph.PhBez COLLATE SQL_Latin1_General_CP1_CI_AS AS carpark, (mp.monto-mp.pay_cost) as price,\n" + 
				"(mp.monto-mp.pay_cost) as turnover, 'Estándar' as tarifa, '' as txt,'MobilePayment' as metodoPago,\n" + 
				"a.ArtikBez COLLATE SQL_Latin1_General_CP1_CI_AS as articulo, NULL as perName, null as traNroFactura,\n" + 
				"null as traCufe, NULL as usuNroDcto,NULL as usuBillName, null AS flyTransaction,\n" + 
				"null as gopassTransaction, null as copilotoTransaction, t.numero_orden COLLATE SQL_Latin1_General_CP1_CI_AS as mpReference\n" + 
				"from\n" + 
				"TagsIntegration.dbo.payment_transaction t with (nolock),\n" + 
				"TagsIntegration.dbo.payment_mp mp with (nolock)\n" + 
				"left join PARK_DB.dbo.PV on PV.EfZtpkt=mp.rate_from and PV.EfGerNr=mp.col_inp_id\n" +
				"left join PARK_DB.dbo.GER gIn on gIn.GerNr=pv.EfGerNr\n" + 
				"left join PARK_DB.dbo.GER gOut on gOut.GerNr=pv.AfGerNr\n" + 
				"left join PARK_DB.dbo.PH ph on ph.PhNr = gIn.PhNr\n" +
				"outer apply (\n" + 
				"select s.ArtikNr, s.Kennzeichen from PARK_DB.dbo.SDKARTEBEWEGUNG s WHERE s.Bewegung=0 and s.Ztpkt=mp.rate_from and s.GerNr=mp.col_inp_id\n" + 
				"union\n" +
				"select s.ArtikNr, s.Kennzeichen from PARK_DB.dbo.KSKARTEBEWEGUNG s WHERE s.Bewegung=0 and s.Ztpkt=mp.rate_from and s.GerNr=mp.col_inp_id\n" + 
				"union\n" + 
				"select s.ArtikNr, s.Kennzeichen from PARK_DB.dbo.MVKARTEBEWEGUNG s WHERE s.Bewegung=0 and s.Ztpkt=mp.rate_from and s.GerNr=mp.col_inp_id\n" +
				") as b\n" + 
				"left join PARK_DB.dbo.ARTIK a on a.ArtikNr = b.ArtikNr\n" + 
				"where mp.id = t.pay_id and\n" + 
				"t.pay_status = 0";
		// Mobile payments are bounded by transaction_date.
		if(fechaIn!=null) {
			strQuery += " and t.transaction_date >= :f0";
		}
		if(fechaOut!=null) {
			strQuery += " and t.transaction_date <= :f1";
		}
		
		// The placeholders :f0 and :f1 appear only when their bound is non-null, so the binding
		// below mirrors the same tests. JPA rejects a parameter that is missing from the query.
		// Rows are mapped through the result set mapping "KarteAllMapping", which reads the first
		// branch's column aliases.
		Query query = em.createNativeQuery(strQuery, "KarteAllMapping");
		if(fechaIn!=null) {
			query.setParameter("f0", fechaIn);
		}
		if(fechaOut!=null) {
			query.setParameter("f1", fechaOut);
		}
		// The raw list is returned under the ParkingMovementTarget element type. Row order is not
		// defined because the query has no ORDER BY.
		return query.getResultList();
	}
}
