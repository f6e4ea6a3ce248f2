/*
 * Declares custom TransactionData reads: two capped batches pending transmission, a filtered
 * per-item transaction report, and a capped list of integers from a pending-CUFE query.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.targets.TransactionTarget;

import java.util.Date;
import java.util.List;

public interface TransactionDataCustomRepo
{
	public List<TransactionData> findPendingTransmition(int limit, Date fecha);
	
	public List<TransactionData> findPendingTransmition2(int limit, Date f0, Date f1);
	
	public List<TransactionTarget> findTransactionsReport(Date fechaDesde, Date fechaHasta, Integer pos,
			Long nroFactura, String ticket);

	public List<Integer> findPendingData(int limit);
}
