/*
 * Embeddable composite key pairing a device UUID with a timestamp; both parts take part in equals
 * and hashCode, as a JPA key class needs.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;
import java.util.UUID;

/**
 * Key of EdwsSession: the device's UUID and the session's date.
 */
@Embeddable
public class EdwsSessionId implements Serializable {
    @Column(name = "edwsUuid")
    private UUID edwsUuid;

    /**
     * Stored with the time of day; Date compares to the millisecond, so two keys a millisecond
     * apart are different.
     */
    @Column(name = "edwsDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    @Override
    public String toString() {
        return "EdwsSessionId{" + "edwsUuid=" + edwsUuid + ", date=" + date + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EdwsSessionId that = (EdwsSessionId) o;
        // Both parts must match; a null in either part equals only another null in that part.
        return Objects.equals(edwsUuid, that.edwsUuid) &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        // Changing a field after the key is put in a hash set or map changes this value and hides
        // the entry.
        return Objects.hash(edwsUuid, date);
    }

    public UUID getEdwsUuid() {
        return edwsUuid;
    }

    public void setEdwsUuid(UUID edwsUuid) {
        this.edwsUuid = edwsUuid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
