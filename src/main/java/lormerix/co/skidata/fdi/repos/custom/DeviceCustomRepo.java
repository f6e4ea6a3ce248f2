/*
 * Declares a custom query that returns per-device collection totals as DeviceRecaudoTarget rows
 * for a date range.
 */
package lormerix.co.skidata.fdi.repos.custom;

import lormerix.co.skidata.fdi.targets.DeviceRecaudoTarget;

import java.util.Date;
import java.util.List;

public interface DeviceCustomRepo
{
	public List<DeviceRecaudoTarget> findRecaudosByDevice(Date fechaDesde, Date fechaHasta, Integer pos, String resolution);
}
