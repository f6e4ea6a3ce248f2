/*
 * JPA entity mapping one amount and its currency code to the CurrencyAmount table. The amount is a
 * BigDecimal, which keeps decimal digits exactly, unlike the Double in JCurrencyAmount. Equality
 * and hashing use only the generated id.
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
 * Amount of a payment in a given currency.
 */
@Entity
@Table(name = "CurrencyAmount")
public class CurrencyAmount implements Serializable {
    /**
     * Assigned by the database on insert; until then it is null, and unsaved instances are all
     * equal to one another.
     */
    @Id
    @Column(name = "curId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "curAmount")
    private BigDecimal amount;

    /**
     * Text, with no format check here.
     */
    @Column(name = "curCurrency")
    private String currency;

    @Override
    public String toString() {
        return "CurrencyAmount{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CurrencyAmount that = (CurrencyAmount) o;
        // Amount and currency are ignored, so two rows holding the same money under different ids
        // are not equal.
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
