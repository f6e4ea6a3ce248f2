/*
 * Serializable holder for one posted payment: amount, change, a name and description, a numeric
 * type and an optional JCurrencyAmount. Nothing here links amount and change or checks
 * paymentType; the values stay as sent.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

/**
 * One payment of a transaction as the pay station posts it. currencyAmount stays null when not
 * sent.
 */
public class JPayment implements Serializable {

    private Double amount;
    /**
     * Kept as a separate value; it is not subtracted from amount here.
     */
    private Double change;
    private String name;
    private String description;
    /**
     * A boxed Integer, so an unsent type is null rather than zero.
     */
    private Integer paymentType;
    private JCurrencyAmount currencyAmount;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Double getChange() {
        return change;
    }

    public void setChange(Double change) {
        this.change = change;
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

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public JCurrencyAmount getCurrencyAmount() {
        return currencyAmount;
    }

    public void setCurrencyAmount(JCurrencyAmount currencyAmount) {
        this.currencyAmount = currencyAmount;
    }
}
