/*
 * Maps each KARTEVERG row to one object identified only by its composite key; equality, hashing
 * and toString all use just that key, so two instances with equal KarteVergId values count as the
 * same row.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity for table KARTEVERG, keyed by the composite KarteVergId (KartenKey, PvArt, Ztpkt,
 * VergNr).
 */
@Entity
@Table(name = "KARTEVERG")
public class KarteVerg implements Serializable {

    /**
     * No other column is mapped, so the key object is all the data this entity holds.
     */
    @EmbeddedId
    private KarteVergId id;

    public KarteVerg() {
    }

    /**
     * The getClass() comparison means an instance of a subclass, such as a proxy class, never
     * equals a plain instance.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KarteVerg karteVerg = (KarteVerg) o;
        return Objects.equals(id, karteVerg.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "KarteVerg{" +
                "id=" + id +
                '}';
    }

    public KarteVergId getId() {
        return id;
    }

    public void setId(KarteVergId id) {
        this.id = id;
    }
}
