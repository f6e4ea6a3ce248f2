/*
 * JPA entity mapping a discount amount and its description to the Discount table. The amount is an
 * exact BigDecimal, and equality and hashing rest only on the generated id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A discount, either of one item (Item.discount) or of a whole sale (TransactionDataDiscount).
 */
@Entity
@Table(name = "Discount")
public class Discount implements Serializable {
    /**
     * Generated on insert and null before then, so unsaved discounts are equal to one another.
     */
    @Id
    @Column(name = "disId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * No sign or range is enforced here.
     */
    @Column(name = "disAmount")
    private BigDecimal amount;

    @Column(name = "disDescription")
    private String description;

    @Override
    public String toString() {
        return "Discount{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Discount that = (Discount) o;
        // Only the id counts: two discounts with the same amount and text but different ids are
        // not equal.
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

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
