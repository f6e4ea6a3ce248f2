/*
 * Maps TARIF rows by their TarifNr alone; no other column is read, and equality, hashing and
 * toString all use that number.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity for table TARIF keyed by TarifNr.
 */
@Entity
@Table(name = "TARIF")
public class Tarif implements Serializable {

    /**
     * Byte limits the key to the range -128 to 127 on the Java side.
     */
    @Id
    @Column(name = "TarifNr")
    private Byte id;

    public Tarif() {
    }

    @Override
    public boolean equals(Object o) {
        // A null id on both sides makes two instances equal, since Objects.equals treats two nulls
        // as equal.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Tarif tarif = (Tarif) o;
        return Objects.equals(id, tarif.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Tarif{" +
                "id=" + id +
                '}';
    }

    public Byte getId() {
        return id;
    }

    public void setId(Byte id) {
        this.id = id;
    }
}
