/*
 * A JPA entity for one row of the TransactionDataDiscount table, which links a transaction to a
 * discount. Its composite key is filled in from the two related entities.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.MapsId;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Represents a discount applied to a transaction.
 */
@Entity
@Table(name = "TransactionDataDiscount")
public class TransactionDataDiscount implements Serializable {
    /**
     * A composite key whose transactionId and discountId parts are copied from the two
     * associations below.
     */
    @EmbeddedId
    private TransactionDataDiscountId id;

    /**
     * MapsId makes the traId column both part of the key and the foreign key, so the id's
     * transactionId comes from this transaction's id.
     */
    @MapsId("transactionId")
    @JoinColumn(name = "traId")
    @ManyToOne(fetch = FetchType.LAZY)
    private TransactionData transactionData;

    /**
     * In the same way, disId fills the id's discountId from the linked discount.
     */
    @MapsId("discountId")
    @JoinColumn(name = "disId")
    @ManyToOne(fetch = FetchType.LAZY)
    private Discount discount;

    @Override
    public String toString() {
        return "TransactionDataDiscount{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionDataDiscount that = (TransactionDataDiscount) o;
        // Equality uses only the composite key.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public TransactionDataDiscountId getId() {
        return id;
    }

    public void setId(TransactionDataDiscountId id) {
        this.id = id;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }
}
