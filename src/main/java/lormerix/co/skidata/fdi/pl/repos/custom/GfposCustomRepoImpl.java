/*
 * Builds the payment and credit-entry reports as native SQL Server queries through an
 * EntityManager on the plUnitName unit. Each method joins its branches into one UNION string,
 * creates the query with a named result mapping, then binds the dates. Tables are named in three
 * parts inside fdidb and TagsIntegration, so one connection must reach both databases.
 */
package lormerix.co.skidata.fdi.pl.repos.custom;

import lormerix.co.skidata.fdi.pl.targets.BonificacionTarget;
import lormerix.co.skidata.fdi.pl.targets.PaymentTarget;

import jakarta.persistence.EntityManager;
import jakarta.persistence.PersistenceContext;
import jakarta.persistence.Query;

import java.util.Date;
import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class GfposCustomRepoImpl implements GfposCustomRepo {

    @PersistenceContext(unitName = "plUnitName")
    private EntityManager em;

    @SuppressWarnings("unchecked")
    @Override
    public List<PaymentTarget> otherPayments(Date f0, Date f1) {
        // UNION takes its column names from the first branch, so the label column is payName
        // although later branches call it item. Each branch aggregates without GROUP BY, so it
        // always yields a row: with no matches, count is 0 and total is null.
        String strQuery = "select 'FLYPASS' as payName, count(*) as quantity, cast(sum(t.valor_pagado) as decimal(18,2)) as total" +
                " from fdidb.dbo.vehiculos_transacciones t where t.valor_pagado>0";

        // Bounds are inclusive, so an end date at midnight misses later times on that day.
        if(f0 != null) { strQuery += " and t.fecha_salida >= :f1"; }
        if(f1 != null){ strQuery += " and t.fecha_salida <= :f2"; }

        strQuery += "\nunion\n";

        strQuery += "select 'GOPASS' as item, count(*) as quantity, cast(sum(t.valor_pagado) as decimal(18,2)) as total" +
                " from fdidb.dbo.conciliacion_gopass t where t.valor_pagado>0";

        if(f0 != null) { strQuery += " and t.fecha_salida >= :f1"; }
        if(f1 != null){ strQuery += " and t.fecha_salida <= :f2"; }

        strQuery += "\nunion\n";

        strQuery += "select 'COPILOTO' as item, count(*) as quantity,\n" +
                "cast(sum(t.pas_valor) as decimal(18,2)) as total\n" +
                "from fdidb.dbo.copiloto_paso t where t.pas_valor>0";

        if(f0 != null) { strQuery += " and t.pas_fecha >= :f1"; }
        if(f1 != null){ strQuery += " and t.pas_fecha <= :f2"; }

        strQuery += "\nunion\n";

        // Only pay_status 0 counts, and amounts are net of cost: total_amount 10000 with pay_cost
        // 300 adds 9700. A payment with no payment_mp row is dropped by the inner join.
        strQuery += "select 'MobilePayment' as item, count(*) as quantity,\n" +
                "cast(sum(p.total_amount - mp.pay_cost) as decimal(18,2)) as total\n" +
                "from TagsIntegration.dbo.payment_transaction p \n" +
                "inner join TagsIntegration.dbo.payment_mp mp on mp.id = p.pay_id\n" +
                "where p.pay_status=0 and p.total_amount>0";

        if(f0 != null) { strQuery += " and p.transaction_date >= :f1"; }
        if(f1 != null){ strQuery += " and p.transaction_date <= :f2"; }

        strQuery += "\nunion\n";

        // Joining Item makes count(*) count items, so a transaction with three items adds 3; only
        // devices with a non-null devUuid count.
        strQuery += "select 'MobileGate' as item, count(*) as quantity,\n" +
                "cast(sum(i.iteTotalPrice) as decimal(18,2)) as total\n" +
                "from fdidb.dbo.TransactionData t inner join fdidb.dbo.Item i on i.traId = t.traId\n" +
                "inner join fdidb.dbo.FiscalConfig f on f.fisId = t.fisId\n" +
                "inner join fdidb.dbo.Device d on d.devId = f.devId\n" +
                "where d.devUuid is not null";

        if(f0 != null) { strQuery += " and t.traTimestamp >= :f1"; }
        if(f1 != null){ strQuery += " and t.traTimestamp <= :f2"; }

        // The columns payName, quantity and total must line up with PaymentRecaudoDataPlMapping.
        Query query = em.createNativeQuery(strQuery, "PaymentRecaudoDataPlMapping");

        // These checks must mirror the clause checks above, or a name is bound that the SQL lacks.
        if(f0 != null){
            query.setParameter("f1", f0);
        }

        if(f1 != null){
            query.setParameter("f2", f1);
        }

        return query.getResultList();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<BonificacionTarget> findBonificaciones(Date fechaDesde, Date fechaHasta){
        // The first three branches join each CustomCreditEntries row to the entry movement
        // (Bewegung = 0) at the same time and device in the SD, MV and KS movement tables. The
        // ticket comes from dbo.sd_cardno for SD and MV, and from Kennzeichen for KS. The last two
        // branches add redeemed and issued entries with no CustomCreditEntries row at the same
        // Time and DeviceNo, with null ticket and entry fields. UNION drops exact duplicates, and
        // the result is ordered by Time.
        String strQuery = "select * from (select dbo.sd_cardno(b.KartePhNr, b.KarteZtpkt, b.KarteKartenNr) as NroTicket,\n" +
                "r.Time,\n" +
                "r.DeviceNo,\n" +
                "r.DeviceDesig,\n" +
                "r.DeviceAbbr,\n" +
                "r.DeviceType,\n" +
                "r.CarparkNo,\n" +
                "r.CarparkDesig,\n" +
                "r.CarparkAbbr,\n" +
                "r.TransactionNo,\n" +
                "r.StaffCode,\n" +
                "r.OperatorSurname,\n" +
                "r.OperatorFirstName,\n" +
                "r.Revenue,\n" +
                "r.NetRevenue,\n" +
                "r.EntryTime,\n" +
                "r.EntryDevice\n" +
                "from dbo.CustomCreditEntries r\n" +
                "INNER JOIN SDKARTEBEWEGUNG b on b.Ztpkt = r.EntryTime and b.GerNr=r.EntryDevice and b.Bewegung = 0\n" +
                "where r.Time between :f1 and :f2\n\nunion\n\n" +

                "select dbo.sd_cardno(b.KartePhNr, b.KarteZtpkt, b.KarteKartenNr) as NroTicket,\n" +
                "r.Time,\n" +
                "r.DeviceNo,\n" +
                "r.DeviceDesig,\n" +
                "r.DeviceAbbr,\n" +
                "r.DeviceType,\n" +
                "r.CarparkNo,\n" +
                "r.CarparkDesig,\n" +
                "r.CarparkAbbr,\n" +
                "r.TransactionNo,\n" +
                "r.StaffCode,\n" +
                "r.OperatorSurname,\n" +
                "r.OperatorFirstName,\n" +
                "r.Revenue,\n" +
                "r.NetRevenue,\n" +
                "r.EntryTime,\n" +
                "r.EntryDevice\n" +
                "from dbo.CustomCreditEntries r\n" +
                "INNER JOIN MVKARTEBEWEGUNG b on b.Ztpkt = r.EntryTime and b.GerNr=r.EntryDevice and b.Bewegung = 0\n" +
                "where r.Time between :f1 and :f2\n\nunion\n\n" +

                "select b.Kennzeichen as NroTicket,\n" +
                "r.Time,\n" +
                "r.DeviceNo,\n" +
                "r.DeviceDesig,\n" +
                "r.DeviceAbbr,\n" +
                "r.DeviceType,\n" +
                "r.CarparkNo,\n" +
                "r.CarparkDesig,\n" +
                "r.CarparkAbbr,\n" +
                "r.TransactionNo,\n" +
                "r.StaffCode,\n" +
                "r.OperatorSurname,\n" +
                "r.OperatorFirstName,\n" +
                "r.Revenue,\n" +
                "r.NetRevenue,\n" +
                "r.EntryTime,\n" +
                "r.EntryDevice\n" +
                "from dbo.CustomCreditEntries r\n" +
                "INNER JOIN KSKARTEBEWEGUNG b on b.Ztpkt = r.EntryTime and b.GerNr=r.EntryDevice and b.Bewegung = 0\n" +
                "where r.Time between :f1 and :f2\n\nunion\n\n" +

                "select null as NroTicket,\n" +
                "a.Time,\n" +
                "a.DeviceNo,\n" +
                "a.DeviceDesig,\n" +
                "a.DeviceAbbr,\n" +
                "a.DeviceType,\n" +
                "a.CarparkNo,\n" +
                "a.CarparkDesig,\n" +
                "a.CarparkAbbr,\n" +
                "a.TransactionNo,\n" +
                "a.StaffCode,\n" +
                "a.OperatorSurname,\n" +
                "a.OperatorFirstName,\n" +
                "a.Revenue,\n" +
                "a.NetRevenue,\n" +
                "null as EntryTime,\n" +
                "null as EntryDevice from dbo.RevenueCreditEntriesRedeemed a left join dbo.CustomCreditEntries b\n" +
                "on a.Time = b.Time and a.DeviceNo=b.DeviceNo\n" +
                "where a.Time between :f1 and :f2 and b.DeviceNo is null\n" +
                "\nunion \n\n" +

                "select null as NroTicket,\n" +
                "a.Time,\n" +
                "a.DeviceNo,\n" +
                "a.DeviceDesig,\n" +
                "a.DeviceAbbr,\n" +
                "a.DeviceType,\n" +
                "a.CarparkNo,\n" +
                "a.CarparkDesig,\n" +
                "a.CarparkAbbr,\n" +
                "a.TransactionNo,\n" +
                "a.StaffCode,\n" +
                "a.OperatorSurname,\n" +
                "a.OperatorFirstName,\n" +
                "a.Revenue,\n" +
                "a.NetRevenue,\n" +
                "null as EntryTime,\n" +
                "null as EntryDevice from dbo.RevenueCreditEntriesIssued a left join dbo.CustomCreditEntries b\n" +
                "on a.Time = b.Time and a.DeviceNo=b.DeviceNo\n" +
                "where a.Time between :f1 and :f2 and b.DeviceNo is null\n\n) as aux order by Time;";

        // All five branches list the same seventeen columns in the same order, and
        // BonificacionMapping must match them.
        Query query = em.createNativeQuery(strQuery, "BonificacionMapping");

        if(fechaDesde != null){
            query.setParameter("f1", fechaDesde);
        }

        if(fechaHasta != null){
            query.setParameter("f2", fechaHasta);
        }

        return query.getResultList();
    }
}
