/*
 * Maps one row of ParkingItem as a one-to-one extension of an Item that shares the Item's key. It
 * carries entry area, device, entry time, paid-until time, ticket and tariff data. The id field
 * and the item association map the same iteId column, and JPA fills the id from the item, so the
 * item must be set before the row is saved. Equality, hashing and toString use only the id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.MapsId;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Parking data of an item. Its key is the item's key (iteId), taken from the item when saved.
 */
@Entity
@Table(name = "ParkingItem")
public class ParkingItem implements Serializable {
    @Id
    @Column(name = "iteId")
    private Integer id;

    @MapsId
    @OneToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "iteId")
    private Item item;

    @Column(name = "iteEntryAreaId")
    private String entryAreaId;

    @Column(name = "iteEntryAreaName")
    private String entryAreaName;

    /**
     * The field is named deviceId while its column and its neighbour use the Entry prefix; JPQL
     * queries must use the field name deviceId.
     */
    @Column(name = "iteEntryDeviceId")
    private String deviceId;

    @Column(name = "iteEntryDeviceName")
    private String entryDeviceName;

    @Column(name = "iteEntryTime")
    @Temporal(TemporalType.TIMESTAMP)
    private Date entryTime;

    /**
     * Stored with both date and time of day, as entryTime is.
     */
    @Column(name = "itePaidUntil")
    @Temporal(TemporalType.TIMESTAMP)
    private Date paidUntil;

    @Column(name = "iteTicketId")
    private String ticketId;

    /**
     * A boxed Integer, so a missing ticket type is stored as null rather than zero.
     */
    @Column(name = "iteTicketType")
    private Integer ticketType;

    @Column(name = "iteTariffId")
    private String tariffId;

    @Column(name = "iteTariffName")
    private String tariffName;

    @Override
    public String toString() {
        return "ParkingItem{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ParkingItem that = (ParkingItem) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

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

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getEntryDeviceName() {
        return entryDeviceName;
    }

    public void setEntryDeviceName(String entryDeviceName) {
        this.entryDeviceName = entryDeviceName;
    }

    public Date getEntryTime() {
        return entryTime;
    }

    public void setEntryTime(Date entryTime) {
        this.entryTime = entryTime;
    }

    public Date getPaidUntil() {
        return paidUntil;
    }

    public void setPaidUntil(Date paidUntil) {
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

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }
}
