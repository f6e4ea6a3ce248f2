/*
 * Composite primary key for Gf, made of the timestamp Ztpkt, the device number GerNr and the
 * number GfNr. Equality and hashing use all three values, which keeps them consistent as JPA
 * requires for an embedded id.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@Embeddable
public class GfId implements Serializable {

    /**
     * TIMESTAMP keeps both date and time, so keys that share device and number but differ in time
     * identify different rows.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "Ztpkt")
    private Date date;

    @Column(name = "GerNr")
    private Short deviceId;

    @Column(name = "GfNr")
    private Short id;

    /**
     * JPA needs this no-argument constructor to build the key when loading a row.
     */
    public GfId() {
    }

    @Override
    public String toString() {
        return "GfId{" +
                "date=" + date +
                ", deviceId=" + deviceId +
                ", id=" + id +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GfId gfId = (GfId) o;
        return Objects.equals(date, gfId.date) && Objects.equals(deviceId, gfId.deviceId) && Objects.equals(id, gfId.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, deviceId, id);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Short getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Short deviceId) {
        this.deviceId = deviceId;
    }

    public Short getId() {
        return id;
    }

    public void setId(Short id) {
        this.id = id;
    }
}
