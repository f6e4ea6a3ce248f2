/*
 * Maps one VERGBZLG row to a JPA entity whose whole state is its composite key, so equality, hash
 * and text all come from that one VergBzlgId.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity for table VERGBZLG, keyed by the composite VergBzlgId (Ztpkt, GerNr, GfNr,
 * BzlgPosNr).
 */
@Entity
@Table(name = "VERGBZLG")
public class VergBzlg implements Serializable {

    @EmbeddedId
    private VergBzlgId id;

    public VergBzlg() {
    }

    /**
     * Equality and hash delegate to VergBzlgId's own equals and hashCode; two entities with null
     * ids compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        VergBzlg vergBzlg = (VergBzlg) o;
        return Objects.equals(id, vergBzlg.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "VergBzlg{" +
                "id=" + id +
                '}';
    }

    public VergBzlgId getId() {
        return id;
    }

    public void setId(VergBzlgId id) {
        this.id = id;
    }
}
