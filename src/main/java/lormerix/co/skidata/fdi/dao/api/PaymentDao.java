/*
 * Describes one payment of a sale as a plain bean, held in TransactionDao's payments list, with an
 * optional nested CurrencyAmountDao; accessors store and return values unchanged.
 */
package lormerix.co.skidata.fdi.dao.api;

/**
 * One payment of a transaction as sent to the web service. currencyAmount stays null when the
 * payment has none.
 */
public class PaymentDao {

    private Integer id;
    private String name;
    private Integer type;
    /**
     * amount is a Double, while the nested CurrencyAmountDao keeps its amount as BigDecimal;
     * nothing in this class keeps the two consistent.
     */
    private Double amount;
    private CurrencyAmountDao currencyAmount;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Integer getType() {
        return this.type;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public Double getAmount() {
        return this.amount;
    }

    public void setAmount(final Double amount) {
        this.amount = amount;
    }

    public CurrencyAmountDao getCurrencyAmount() {
        return this.currencyAmount;
    }

    public void setCurrencyAmount(final CurrencyAmountDao currencyAmount) {
        this.currencyAmount = currencyAmount;
    }
}
