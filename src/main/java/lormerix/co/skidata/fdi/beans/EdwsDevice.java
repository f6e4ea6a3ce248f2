/*
 * JPA entity for a device stored by nothing but its UUID in edws_device; that UUID is its key, its
 * equality and its hash.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * A device known by its UUID.
 */
@Entity
@Table(name = "edws_device")
public class EdwsDevice implements Serializable {
    /**
     * There is no generation strategy, so the caller must set the UUID before persisting.
     */
    @Id
    @Column(name = "edwsUuid")
    private UUID id;

    @Override
    public String toString() {
        return "EdwsDevice{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EdwsDevice that = (EdwsDevice) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }
}
