/*
 * Maps one row of TransmitionLog: a flag for whether a send attempt succeeded, tied lazily to the
 * TransactionData it concerns. A sale may have many such rows, one per attempt. Equality, hashing
 * and the text form go by the generated id alone.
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
 * Result of one attempt to send a sale to the central web service.
 */
@Entity
@Table(name = "TransmitionLog")
public class TransmitionLog implements Serializable {
    @Id
    @Column(name = "tlgId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Many logs point at one sale through traId; LAZY loads the sale only when it is read inside
     * an open persistence context.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "traId", referencedColumnName = "traId")
    private TransactionData transactionData;

    /**
     * Boxed, so the column may hold null besides true and false; unboxing a null value into a
     * plain boolean throws NullPointerException.
     */
    @Column(name = "tlgItsOk")
    private Boolean itsOk;

    @Override
    public String toString() {
        return "TransmitionLog{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransmitionLog that = (TransmitionLog) o;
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

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    public Boolean getItsOk() {
        return itsOk;
    }

    public void setItsOk(Boolean itsOk) {
        this.itsOk = itsOk;
    }
}
