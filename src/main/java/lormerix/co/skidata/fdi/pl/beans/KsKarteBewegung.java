/*
 * Maps each KSKARTEBEWEGUNG row to an object with a composite KsKarteBewegungId and the
 * Kennzeichen column. Identity rests on the key alone: equals and hashCode ignore placa, so two
 * objects with the same key are equal even when their plates differ.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Movement entity over KSKARTEBEWEGUNG, keyed by the composite KsKarteBewegungId. placa holds
 * the plate read at the lane.
 */
@Entity
@Table(name = "KSKARTEBEWEGUNG")
public class KsKarteBewegung implements Serializable {

    @EmbeddedId
    private KsKarteBewegungId id;

    /**
     * The field name differs from its column: JPQL refers to placa, native SQL to Kennzeichen.
     */
    @Column(name = "Kennzeichen")
    private String placa;

    public KsKarteBewegung() {
    }

    /**
     * Two objects whose ids are both null compare equal through Objects.equals, so instances with
     * no key set count as the same.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KsKarteBewegung ksKarteBewegung = (KsKarteBewegung) o;
        return Objects.equals(id, ksKarteBewegung.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    /**
     * Prints only the key, so logged instances show no plate value.
     */
    @Override
    public String toString() {
        return "KsKarteBewegung{" +
                "id=" + id +
                '}';
    }

    public KsKarteBewegungId getId() {
        return id;
    }

    public void setId(KsKarteBewegungId id) {
        this.id = id;
    }

    public String getPlaca() {
        return placa;
    }

    public void setPlaca(String placa) {
        this.placa = placa;
    }
}
