package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

/**
 * Amount of a payment in its currency, as the pay station posts it.
 */
public class JCurrencyAmount implements Serializable {

    private Double amount;
    private String currency;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
