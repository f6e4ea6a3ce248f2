/*
 * Describes one item line of a sale: its code and name, quantity, tax data and prices, plus an
 * optional discount and an optional parking part. It nests a DiscountDao and a ParkingItemDao and
 * is itself held in TransactionDao's items list; every accessor stores and returns values as
 * given, with nothing computed.
 */
package lormerix.co.skidata.fdi.dao.api;

/**
 * One sold item as sent to the web service. discount and parkingItem stay null when the item
 * has none.
 */
public class ItemDao {

    private Integer id;
    private String code;
    private String name;
    /**
     * Short caps the quantity at 32767; a larger count cannot be stored in this field.
     */
    private Short quantity;
    private String taxName;
    /**
     * taxPercent is a Float while the tax and price amounts below are Double; nothing here checks
     * that taxBase, taxValue, unitPrice and totalPrice agree with each other or with quantity.
     */
    private Float taxPercent;
    private Double taxBase;
    private Double taxValue;
    private Double unitPrice;
    private Double totalPrice;
    /**
     * The same DiscountDao type that TransactionDao uses for its whole-sale discounts list, so a
     * discount can sit at either level.
     */
    private DiscountDao discount;
    private ParkingItemDao parkingItem;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public Short getQuantity() {
        return this.quantity;
    }

    public void setQuantity(final Short quantity) {
        this.quantity = quantity;
    }

    public String getTaxName() {
        return this.taxName;
    }

    public void setTaxName(final String taxName) {
        this.taxName = taxName;
    }

    public Float getTaxPercent() {
        return this.taxPercent;
    }

    public void setTaxPercent(final Float taxPercent) {
        this.taxPercent = taxPercent;
    }

    public Double getTaxBase() {
        return this.taxBase;
    }

    public void setTaxBase(final Double taxBase) {
        this.taxBase = taxBase;
    }

    public Double getTaxValue() {
        return this.taxValue;
    }

    public void setTaxValue(final Double taxValue) {
        this.taxValue = taxValue;
    }

    public Double getUnitPrice() {
        return this.unitPrice;
    }

    public void setUnitPrice(final Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getTotalPrice() {
        return this.totalPrice;
    }

    public void setTotalPrice(final Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public DiscountDao getDiscount() {
        return this.discount;
    }

    public void setDiscount(final DiscountDao discount) {
        this.discount = discount;
    }

    public ParkingItemDao getParkingItem() {
        return this.parkingItem;
    }

    public void setParkingItem(final ParkingItemDao parkingItem) {
        this.parkingItem = parkingItem;
    }
}
