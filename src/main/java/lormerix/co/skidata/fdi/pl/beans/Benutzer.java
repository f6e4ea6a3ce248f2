package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Entity for table BENUTZER, the user a card in MVKARTE points to through BenutzerNr. Only the
 * key is mapped, which is all MvKarte's join and named queries need.
 */
@Entity
@Table(name = "BENUTZER")
public class Benutzer implements Serializable {

    @Id
    @Column(name = "BenutzerNr")
    private Integer id;

    public Benutzer() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Benutzer benutzer = (Benutzer) o;
        return Objects.equals(id, benutzer.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Benutzer{" +
                "id=" + id +
                '}';
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
