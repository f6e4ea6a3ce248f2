/*
 * SdKarteBewegung reports: parking movements across a date range, and raw rows locating a plate's
 * input info from a start date.
 */
package lormerix.co.skidata.fdi.pl.repos.custom;

import lormerix.co.skidata.fdi.pl.targets.ParkingMovementTarget;

import java.util.Date;
import java.util.List;

public interface SdKarteBewegungCustomRepo {
    List<ParkingMovementTarget> findGlobalParkingMovements(Date fechaDesde, Date fechaHasta);
    List locatePlateInputInfo(Date fechaDesde, String placa);
}
