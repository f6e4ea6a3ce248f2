/*
 * Maps a TransactionCredit row that carries only its database-generated id, which alone drives
 * equality, hashing and the text form.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * A credit note of a sale.
 */
@Entity
@Table(name = "TransactionCredit")
public class TransactionCredit implements Serializable {
    /**
     * Null until the insert assigns it, so two unsaved credits compare equal and share a hash
     * code; once they are saved, each row's id tells it apart.
     */
    @Id
    @Column(name = "tcrId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Override
    public String toString() {
        return "TransactionCredit{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionCredit that = (TransactionCredit) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
