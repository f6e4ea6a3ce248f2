/*
 * Maps one VERG row to a JPA entity whose identity is its VergNr key alone; istGesp is its only
 * other mapped column.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity for table VERG, the validations, keyed by VergNr. istGesp keeps a NULL column as null.
 */
@Entity
@Table(name = "VERG")
public class Verg implements Serializable {

    @Id
    @Column(name = "VergNr")
    private Short id;

    @Column(name = "IstGesp")
    private Boolean istGesp;

    /**
     * JPA needs this no-argument constructor to build instances when it loads rows.
     */
    public Verg() {
    }

    /**
     * Equality and hashCode use only id, so two objects with the same VergNr are equal whatever
     * istGesp holds, and two with null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Verg verg = (Verg) o;
        return Objects.equals(id, verg.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Verg{" +
                "id=" + id +
                '}';
    }

    public Short getId() {
        return id;
    }

    public void setId(Short id) {
        this.id = id;
    }

    public Boolean getIstGesp() {
        return istGesp;
    }

    public void setIstGesp(Boolean istGesp) {
        this.istGesp = istGesp;
    }
}
