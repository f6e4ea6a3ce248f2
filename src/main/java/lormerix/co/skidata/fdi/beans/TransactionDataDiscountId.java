/*
 * Embeddable composite key pairing a transaction id with a discount id. equals and hashCode cover
 * both parts, as JPA expects of an embedded key, so a sale can hold a given discount only once.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of TransactionDataDiscount: the sale (traId) and the discount (disId).
 */
@Embeddable
public class TransactionDataDiscountId implements Serializable {
    /**
     * traId is the same column name that Payment and TransmitionLog use to point at
     * TransactionData.
     */
    @Column(name = "traId")
    private Integer transactionId;

    @Column(name = "disId")
    private Integer discountId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionDataDiscountId that = (TransactionDataDiscountId) o;
        return Objects.equals(transactionId, that.transactionId) &&
                Objects.equals(discountId, that.discountId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(transactionId, discountId);
    }

    /**
     * Lists both parts, for example transactionId=7, discountId=3, so log lines show which pair a
     * key stands for.
     */
    @Override
    public String toString() {
        return "TransactionDataDiscountId{" + "transactionId=" + transactionId + ", discountId=" + discountId + '}';
    }

    public Integer getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(Integer transactionId) {
        this.transactionId = transactionId;
    }

    public Integer getDiscountId() {
        return discountId;
    }

    public void setDiscountId(Integer discountId) {
        this.discountId = discountId;
    }
}
