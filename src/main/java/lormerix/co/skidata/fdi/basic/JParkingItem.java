/*
 * Serializable record of one parking ticket's entry: entry area and device by id and name, entry
 * time, ticket id and type, paid-until time and tariff. Times are kept as strings exactly as
 * given, with no parsing or format check, and ids are strings too; only ticketType is numeric. All
 * members are plain getters and setters without validation.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

public class JParkingItem implements Serializable {
    /**
     * Ids, names and both times are free text; nothing here checks that paidUntil comes after
     * entryTime.
     */
    private String entryAreaId, entryDeviceId, entryTime, ticketId, entryAreaName, entryDeviceName, paidUntil, tariffName;
    private String tariffId;
    /**
     * Wrapper type, so null means no type was set, unlike a primitive that would default to 0.
     */
    private Integer ticketType;

    public String getEntryAreaId() {
        return entryAreaId;
    }

    public void setEntryAreaId(String entryAreaId) {
        this.entryAreaId = entryAreaId;
    }

    public String getEntryAreaName() {
        return entryAreaName;
    }

    public void setEntryAreaName(String entryAreaName) {
        this.entryAreaName = entryAreaName;
    }

    public String getEntryDeviceId() {
        return entryDeviceId;
    }

    public void setEntryDeviceId(String entryDeviceId) {
        this.entryDeviceId = entryDeviceId;
    }

    public String getEntryDeviceName() {
        return entryDeviceName;
    }

    public void setEntryDeviceName(String entryDeviceName) {
        this.entryDeviceName = entryDeviceName;
    }

    public String getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(String entryTime) {
        this.entryTime = entryTime;
    }

    public String getPaidUntil() {
        return paidUntil;
    }

    public void setPaidUntil(String paidUntil) {
        this.paidUntil = paidUntil;
    }

    public String getTicketId() {
        return ticketId;
    }

    public void setTicketId(String ticketId) {
        this.ticketId = ticketId;
    }

    public Integer getTicketType() {
        return ticketType;
    }

    public void setTicketType(Integer ticketType) {
        this.ticketType = ticketType;
    }

    public String getTariffId() {
        return tariffId;
    }

    public void setTariffId(String tariffId) {
        this.tariffId = tariffId;
    }

    public String getTariffName() {
        return tariffName;
    }

    /**
     * Stores its argument in tariffName, the same field read by getTariffName.
     */
    public void setTariffName(String tariiffName) {
        this.tariffName = tariiffName;
    }


}
