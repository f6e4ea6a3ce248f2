/*
 * Maps one row of Payment: an amount, change, name, description and numeric type, tied lazily to a
 * CurrencyAmount and to the TransactionData it belongs to. Its id comes from the database on
 * insert. Equality, hashing and the text form use that id only, so none of them loads the lazy
 * links.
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
import java.math.BigDecimal;
import java.util.Objects;

/**
 * A payment of a sale. type is the pay station's payment type (48 credit card, 49 debit card).
 */
@Entity
@Table(name = "Payment")
public class Payment implements Serializable {
    @Id
    @Column(name = "payId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, because equals also
     * weighs scale and treats 10.0 and 10.00 as different.
     */
    @Column(name = "payAmount")
    private BigDecimal amount;

    @Column(name = "payName")
    private String name;

    @Column(name = "payDescription")
    private String description;

    /**
     * The change handed back is kept as a separate BigDecimal; nothing here derives it from the
     * amount or the other way round.
     */
    @Column(name = "payChange")
    private BigDecimal change;

    /**
     * Boxed, so null is allowed in addition to the codes named above.
     */
    @Column(name = "payType")
    private Integer type;

    /**
     * Many payments can point at one CurrencyAmount row through curId; LAZY defers loading it
     * until first access.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "curId", referencedColumnName = "curId")
    private CurrencyAmount currencyAmount;

    /**
     * Many payments can belong to one sale through traId, and that sale is read lazily like the
     * currency link.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "traId", referencedColumnName = "traId")
    private TransactionData transactionData;

    @Override
    public String toString() {
        return "Payment{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Payment that = (Payment) o;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public CurrencyAmount getCurrencyAmount() {
        return currencyAmount;
    }

    public void setCurrencyAmount(CurrencyAmount currencyAmount) {
        this.currencyAmount = currencyAmount;
    }

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
    }
}
