/*
 * Serializable pair of a posted discount amount and its text; the amount is a boxed Double, so an
 * unsent amount reads as null, not zero.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

/**
 * A discount as the pay station posts it.
 */
public class JDiscount implements Serializable {

    private Double amount;
    private String description;

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
