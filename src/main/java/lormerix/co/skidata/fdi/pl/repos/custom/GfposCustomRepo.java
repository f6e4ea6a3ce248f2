/*
 * Cross-database payment reports: totals per payment channel, and credit entries over a date
 * range.
 */
package lormerix.co.skidata.fdi.pl.repos.custom;

import lormerix.co.skidata.fdi.pl.targets.BonificacionTarget;
import lormerix.co.skidata.fdi.pl.targets.PaymentTarget;

import java.util.Date;
import java.util.List;

public interface GfposCustomRepo {
    List<PaymentTarget> otherPayments(Date fechaDesde, Date fechaHasta);
    List<BonificacionTarget> findBonificaciones(Date fechaDesde, Date fechaHasta);
}
