/*
 * Serializable holder for a posted cashier session: the device, a numeric session value, the
 * cashier and shift, and the session's start and end. Nothing is parsed or validated, so a reader
 * must parse the two dates itself.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

/**
 * A cashier session as the pay station posts it. The dates are kept as the strings sent.
 */
public class JSession implements Serializable {

    private String devId;
    /**
     * A Long, unlike the other identifiers, which are text; null when not sent.
     */
    private Long sessName;
    private String cashierId;
    private String cashierName;
    private String shiftId;
    /**
     * Raw text with no format enforced, so comparing two of these as strings orders them correctly
     * only if the sender always uses one fixed-width format.
     */
    private String dateFrom;
    private String dateUntil;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public Long getSessName() {
        return sessName;
    }

    public void setSessName(Long sessName) {
        this.sessName = sessName;
    }

    public String getCashierId() {
        return cashierId;
    }

    public void setCashierId(String cashierId) {
        this.cashierId = cashierId;
    }

    public String getCashierName() {
        return cashierName;
    }

    public void setCashierName(String cashierName) {
        this.cashierName = cashierName;
    }

    public String getShiftId() {
        return shiftId;
    }

    public void setShiftId(String shiftId) {
        this.shiftId = shiftId;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateUntil() {
        return dateUntil;
    }

    public void setDateUntil(String dateUntil) {
        this.dateUntil = dateUntil;
    }
}
