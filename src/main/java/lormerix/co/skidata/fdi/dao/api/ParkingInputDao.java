/*
 * Holds one parking entry and turns its car date, facility and car number into a 23-digit ticket
 * number. getTicketNumber puts the minute of day and the days since a fixed epoch into the first
 * eight digits, and the static getDateFromTicket reads those eight digits back into a Date. Both
 * methods place the epoch and the time of day in the system default time zone.
 */
package lormerix.co.skidata.fdi.dao.api;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeParseException;
import java.util.Calendar;
import java.util.Date;

public class ParkingInputDao {

    private Integer id;
    private String date;
    private String carDate;
    private Integer carFacility;
    private Integer carNum;
    private Integer parkId;
    private String parkName;
    private Short columnId;
    private String columnName;

    @Override
    public String toString() {
        return "ParkingInputDao{" +
                "id=" + this.id +
                ", date='" + this.date + '\'' +
                ", carDate='" + this.carDate + '\'' +
                ", carFacility=" + this.carFacility +
                ", carNum=" + this.carNum +
                ", parkId=" + this.parkId +
                ", parkName='" + this.parkName + '\'' +
                ", columnId=" + this.columnId +
                ", columnName='" + this.columnName + '\'' +
                '}';
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public String getCarDate() {
        return this.carDate;
    }

    public void setCarDate(final String carDate) {
        this.carDate = carDate;
    }

    public Integer getCarFacility() {
        return this.carFacility;
    }

    public void setCarFacility(final Integer carFacility) {
        this.carFacility = carFacility;
    }

    public Integer getCarNum() {
        return this.carNum;
    }

    public void setCarNum(final Integer carNum) {
        this.carNum = carNum;
    }

    public Integer getParkId() {
        return this.parkId;
    }

    public void setParkId(final Integer parkId) {
        this.parkId = parkId;
    }

    public String getParkName() {
        return this.parkName;
    }

    public void setParkName(final String parkName) {
        this.parkName = parkName;
    }

    public Short getColumnId() {
        return this.columnId;
    }

    public void setColumnId(final Short columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return this.columnName;
    }

    public void setColumnName(final String columnName) {
        this.columnName = columnName;
    }

    /**
     * Builds the ticket number from the car date, facility and car number:
     * minutes (4), days since 1994-01-01 (4), facility (9), car number (6).
     */
    public String getTicketNumber() throws ParseException {
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        Date date;
        try {
            // An offset is accepted but then dropped, so the wall-clock time in the string is read
            // in the system default zone.
            final LocalDateTime local = OffsetDateTime.parse(this.getCarDate()).toLocalDateTime();
            date = Date.from(local.atZone(ZoneId.systemDefault()).toInstant());
        } catch (final DateTimeParseException ex) {
            // A string without an offset falls back to this pattern, and if that also fails the
            // ParseException reaches the caller.
            date = format.parse(this.getCarDate());
        }
        final Calendar calendar = Calendar.getInstance();
        calendar.set(1994, 0, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final long ms = date.getTime() - calendar.getTimeInMillis();
        final double ss = ms / 1000.0;
        final double hh = ss / 3600.0;
        final double dd = hh / 24.0;
        // The cast truncates, so only whole days since the epoch are counted.
        long dias = (long) dd;
        calendar.setTime(date);
        int minutes = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        // Days beyond four digits are carried over into the minutes field
        if (dias > 9999) {
            // Example: a car at 14:30, 10,500 days past the epoch, gives minutes 2870 (870 + 1000
            // × 2). The fraction 0.05 of 1.05 leaves dias at 500, so the ticket starts with
            // 28700500.
            minutes = (int) (minutes + 1000 * (1 + dias / 10000));
            final double aux = dias / 10000.0;
            final double res = aux - (long) aux;
            dias = Math.round(res * 10000.0);
        }
        // Without the carry, minutes stay at 1439 or less, and the widths give 4+4+9+6 = 23
        // digits; a larger facility or car number makes the string longer.
        return String.format("%04d", minutes) + String.format("%04d", dias) + String.format("%09d", this.getCarFacility()) + String.format("%06d", this.getCarNum());
    }

    /**
     *
     * @param strTicket Numeric string 23 format
     * @return {@link Date} date coded on ticket number
     */
    public static Date getDateFromTicket(final String strTicket) {
        // The ticket needs at least eight digits, or parsing throws. The facility and car number
        // digits after them are not read.
        final int minutes = Integer.parseInt(strTicket.substring(0, 4));
        final int dias = Integer.parseInt(strTicket.substring(4, 8));
        final Calendar calendar = Calendar.getInstance();
        calendar.set(1994, 0, 1, 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time of day by itself is at most 1439, so a larger value marks the carry that
        // getTicketNumber adds.
        if (minutes > 1440) {
            // Tracing 2870: dividing by 1000 and truncating gives 2, so r is 1. Then td = 10000 +
            // 500 = 10500 days and tm = 2870 − 2000 = 870 minutes, which matches the example in
            // getTicketNumber.
            int r = (int) (minutes / 1000.0f) - 1;
            if (r > 1)
                r--;
            final int td = r * 10000 + dias;
            final int tm = minutes - 1000 * (1 + r);
            calendar.add(Calendar.DAY_OF_YEAR, td);
            calendar.add(Calendar.MINUTE, tm);

        } else {
            calendar.add(Calendar.DAY_OF_YEAR, dias);
            calendar.add(Calendar.MINUTE, minutes);
        }
        return calendar.getTime();
    }
}
