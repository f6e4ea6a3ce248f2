/*
 * Maps rows of the EpiLog table, each holding a sale's reference text and a lazy link to an
 * Un20Transaction through the untId column. Equality and hashing use only the generated id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Log row written by the EPI payment terminal. reference is the sale's reference id as sent by the
 * pay station.
 */
@Entity
@Table(name = "EpiLog")
public class EpiLog implements Serializable {
    @Id
    @Column(name = "eplId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Kept as text exactly as sent; nothing here checks it against a sale.
     */
    @Column(name = "eplReference")
    private String reference;

    /**
     * Loaded on first access, which needs an open persistence context; the column may hold null
     * when no transaction is linked.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "untId", referencedColumnName = "untId")
    private Un20Transaction un20Transaction;

    @Override
    public String toString() {
        // Prints only the id, so it never touches the lazy link.
        return "EpiLog{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EpiLog that = (EpiLog) o;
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

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public Un20Transaction getUn20Transaction() {
        return un20Transaction;
    }

    public void setUn20Transaction(Un20Transaction un20Transaction) {
        this.un20Transaction = un20Transaction;
    }
}
