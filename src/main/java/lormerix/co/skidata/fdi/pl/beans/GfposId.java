/*
 * Composite key for Gfpos: the same timestamp, device and GfNr columns used by GfId plus GfPosNr,
 * so several positions can share those three values and differ only in posNr. All four values take
 * part in equals and hashCode, keeping the two consistent.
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
public class GfposId implements Serializable {

    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "Ztpkt")
    private Date date;

    @Column(name = "GerNr")
    private Short deviceId;

    @Column(name = "GfNr")
    private Short id;

    /**
     * For example, keys sharing date, device 3 and GfNr 10 but with posNr 1 and 2 identify two
     * separate positions.
     */
    @Column(name = "GfPosNr")
    private Short posNr;

    /**
     * No-argument constructor used by JPA when it creates keys for loaded rows.
     */
    public GfposId() {
    }

    @Override
    public String toString() {
        return "GfposId{" +
                "date=" + date +
                ", deviceId=" + deviceId +
                ", id=" + id +
                ", posNr=" + posNr +
                '}';
    }

    /**
     * A null in any of the four fields matches only another null in that same field.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GfposId gfposId = (GfposId) o;
        return Objects.equals(date, gfposId.date) && Objects.equals(deviceId, gfposId.deviceId) && Objects.equals(id, gfposId.id) && Objects.equals(posNr, gfposId.posNr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, deviceId, id, posNr);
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

    public Short getPosNr() {
        return posNr;
    }

    public void setPosNr(Short posNr) {
        this.posNr = posNr;
    }
}
