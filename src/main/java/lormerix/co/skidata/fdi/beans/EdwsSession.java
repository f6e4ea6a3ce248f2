/*
 * JPA entity for a device session in edws_session, keyed by the embedded EdwsSessionId (device
 * UUID plus date) and carrying its own session UUID. Equality and hashing follow the composite key
 * only.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * A session of an EdwsDevice, keyed by the device's UUID and the session's start date.
 */
@Entity
@Table(name = "edws_session")
public class EdwsSession implements Serializable {
    /**
     * Set by the caller before persisting; no value is generated.
     */
    @EmbeddedId
    private EdwsSessionId id;

    /**
     * Not part of the key, so two sessions with the same key and different sessId values are
     * equal.
     */
    @Column(name = "edwsSessId")
    private UUID sessId;

    @Override
    public String toString() {
        return "EdwsSession{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EdwsSession that = (EdwsSession) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public EdwsSessionId getId() {
        return id;
    }

    public void setId(EdwsSessionId id) {
        this.id = id;
    }

    public UUID getSessId() {
        return sessId;
    }

    public void setSessId(UUID sessId) {
        this.sessId = sessId;
    }
}
