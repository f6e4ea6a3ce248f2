/*
 * Declares a report of collection counts and totals per payment method between two optional dates.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.targets.PaymentTarget;

import java.util.Date;
import java.util.List;

public interface PaymentCustomRepo
{
	public List<PaymentTarget> findRecaudoByPaymentType(Date fechaDesde, Date fechaHasta);
}
