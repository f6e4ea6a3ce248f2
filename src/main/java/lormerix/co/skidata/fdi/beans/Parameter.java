/*
 * Maps one row of the Parameters table to an entity keyed by a Byte id, with a name; equality and
 * hashing go by the id alone.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * A named parameter. The id is set by whoever writes the row.
 */
@Entity
@Table(name = "Parameters")
public class Parameter implements Serializable {
    /**
     * No generator is declared, so the id must be set before the row is persisted; as a Byte it
     * ranges from -128 to 127, so at most 256 distinct keys fit.
     */
    @Id
    @Column(name = "parId")
    private Byte id;

    @Column(name = "parName")
    private String name;

    @Override
    public String toString() {
        return "Parameter{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Parameter that = (Parameter) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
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
