package lormerix.co.skidata.fdi.dao.api;

import java.math.BigDecimal;

/**
 * A discount, of an item or of a whole transaction, as sent to the web service.
 */
public class DiscountDao {

    private Integer id;
    private BigDecimal amount;
    private String description;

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

    public String getDescription() {
        return this.description;
    }

    public void setDescription(final String description) {
        this.description = description;
    }
}
