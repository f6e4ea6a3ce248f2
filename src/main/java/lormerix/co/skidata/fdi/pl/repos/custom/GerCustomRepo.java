/*
 * Ger queries that method names can't derive: validation totals by date range and park, and recent
 * per-device event times.
 */
package lormerix.co.skidata.fdi.pl.repos.custom;

import lormerix.co.skidata.fdi.pl.targets.GerValidationTarget;

import java.util.Date;
import java.util.List;

public interface GerCustomRepo {
    List<GerValidationTarget> findValidations(Date from, Date to, String park);
    List findIntercomInfo(List<Integer> ids);
}
