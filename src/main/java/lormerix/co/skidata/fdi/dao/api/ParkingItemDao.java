/*
 * Holds one parking item as plain mutable properties: the entry area, the entry device, entryTime,
 * paidUntil, ticketId, ticketType and the tariff. Nothing is parsed or checked here. Each setter
 * stores its argument, and each getter returns it, or null until it is set. Every field is a
 * String or an Integer, so the Serializable class can be written through Java serialization as it
 * is.
 */
package lormerix.co.skidata.fdi.dao.api;

import java.io.Serializable;

public class ParkingItemDao implements Serializable {

    private String entryAreaId;
    private String entryAreaName;
    private String deviceId;
    private String entryDeviceName;
    /**
     * entryTime and paidUntil stay as raw text, and unlike carDate in ParkingInputDao, nothing
     * here parses them into dates.
     */
    private String entryTime ;
    private String paidUntil;
    /**
     * ticketId is held as text, so a numeric ticket keeps any leading zeros.
     */
    private String ticketId;
    /**
     * ticketType is an Integer, so it can be null where an int could not.
     */
    private Integer ticketType;
    private String tariffId;
    private String tariffName;

    public String getEntryAreaId() {
        return this.entryAreaId;
    }

    public void setEntryAreaId(final String entryAreaId) {
        this.entryAreaId = entryAreaId;
    }

    public String getEntryAreaName() {
        return this.entryAreaName;
    }

    public void setEntryAreaName(final String entryAreaName) {
        this.entryAreaName = entryAreaName;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(final String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEntryDeviceName() {
        return this.entryDeviceName;
    }

    public void setEntryDeviceName(final String entryDeviceName) {
        this.entryDeviceName = entryDeviceName;
    }

    public String getEntryTime() {
        return this.entryTime;
    }

    public void setEntryTime(final String entryTime) {
        this.entryTime = entryTime;
    }

    public String getPaidUntil() {
        return this.paidUntil;
    }

    public void setPaidUntil(final String paidUntil) {
        this.paidUntil = paidUntil;
    }

    public String getTicketId() {
        return this.ticketId;
    }

    public void setTicketId(final String ticketId) {
        this.ticketId = ticketId;
    }

    public Integer getTicketType() {
        return this.ticketType;
    }

    public void setTicketType(final Integer ticketType) {
        this.ticketType = ticketType;
    }

    public String getTariffId() {
        return this.tariffId;
    }

    public void setTariffId(final String tariffId) {
        this.tariffId = tariffId;
    }

    public String getTariffName() {
        return this.tariffName;
    }

    public void setTariffName(final String tariffName) {
        this.tariffName = tariffName;
    }
}
