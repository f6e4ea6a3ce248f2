/*
 * JPA entity whose only state is its embedded FlypassLogId key, mapped to flypass_log; equality
 * and hashing defer to that key.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Log of an input sent to Flypass, keyed by the input and the log type.
 */
@Entity
@Table(name = "flypass_log")
public class FlypassLog implements Serializable {
    /**
     * Must be set before persisting, since nothing generates it; two logs with equal keys stand
     * for the same row.
     */
    @EmbeddedId
    private FlypassLogId id;

    @Override
    public String toString() {
        return "FlypassLog{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        FlypassLog that = (FlypassLog) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public FlypassLogId getId() {
        return id;
    }

    public void setId(FlypassLogId id) {
        this.id = id;
    }
}
