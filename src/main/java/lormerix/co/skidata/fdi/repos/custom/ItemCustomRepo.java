/*
 * Declares custom Item queries: a capped batch for transmission and two collection reports. One
 * report is mapped to ItemRecaudoTarget with date, service and carpark filters; the other returns
 * untyped rows.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.targets.ItemRecaudoTarget;

import java.util.Date;
import java.util.List;

public interface ItemCustomRepo
{
	public List<Item> findPendingTransmition(int limit, Date fecha);
	public List<ItemRecaudoTarget> findItemsRecaudo(Date fechaDesde, Date fechaHasta, String service, String carpark);
	public List findItemsRecaudo(Date fechaDesde, Date fechaHasta);
}
