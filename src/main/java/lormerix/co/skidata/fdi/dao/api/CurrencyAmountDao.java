/*
 * Holds a payment's amount in a given currency as a plain bean whose getters and setters store and
 * return values unchanged.
 */
package lormerix.co.skidata.fdi.dao.api;

import java.math.BigDecimal;

/**
 * Amount of a payment in its currency, as sent to the web service.
 */
public class CurrencyAmountDao {

    private Integer id;
    /**
     * BigDecimal keeps the amount exact, unlike the Double amount of the PaymentDao that holds
     * this object.
     */
    private BigDecimal amount;
    private String currency;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public BigDecimal getAmount() {
        return this.amount;
    }

    public void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(final String currency) {
        this.currency = currency;
    }
}
