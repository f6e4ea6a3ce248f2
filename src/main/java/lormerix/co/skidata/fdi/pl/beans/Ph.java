/*
 * Maps each PH row to its number and its PhBez text, with equality, hashing and toString based on
 * the number alone.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity for table PH, the parking facilities, keyed by PhNr.
 */
@Entity
@Table(name = "PH")
public class Ph implements Serializable {

    /**
     * A Byte holds only -128 to 127, so a PhNr outside that range cannot be represented by this
     * field.
     */
    @Id
    @Column(name = "PhNr")
    private Byte id;

    /**
     * name is not part of equals or hashCode, so changing it leaves the object's identity and hash
     * unchanged.
     */
    @Column(name = "PhBez")
    private String name;

    public Ph() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ph ph = (Ph) o;
        return Objects.equals(id, ph.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Ph{" +
                "id=" + id +
                '}';
    }

    public Byte getId() {
        return id;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
