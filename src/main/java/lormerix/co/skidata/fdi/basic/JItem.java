/*
 * Serializable holder for one posted sale line: identity and text, quantity and prices, tax data,
 * and two optional nested objects, a JDiscount and a JParkingItem. All numbers are boxed, so a
 * field left out of the post reads as null, and unboxing it into a primitive throws
 * NullPointerException. The class does no arithmetic: totalPrice is kept as sent and is not
 * checked against unitPrice times quantity.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

/**
 * One item of a transaction as the pay station posts it. discount and parkingItem stay null when
 * not sent.
 */
public class JItem implements Serializable {

    /**
     * Kept as text whatever it contains; a reader that wants a number must parse it.
     */
    private String id;
    private String name;
    private String description;
    private Integer itemType;
    /**
     * A Double, so a fractional quantity such as 1.5 can be carried.
     */
    private Double quantity;
    private String quantityUnit;
    private String taxId;
    private Double totalPrice;
    private Double unitPrice;
    private String taxName;
    /**
     * A Float, unlike the Double amounts around it, so it keeps only about seven significant
     * digits.
     */
    private Float taxValue;
    private Double taxBase;
    private JDiscount discount;
    private JParkingItem parkingItem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public Double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Float getTaxValue() {
        return taxValue;
    }

    public void setTaxValue(Float taxValue) {
        this.taxValue = taxValue;
    }

    public Double getTaxBase() {
        return taxBase;
    }

    public void setTaxBase(Double taxBase) {
        this.taxBase = taxBase;
    }

    public JDiscount getDiscount() {
        return discount;
    }

    public void setDiscount(JDiscount discount) {
        this.discount = discount;
    }

    public JParkingItem getParkingItem() {
        return parkingItem;
    }

    public void setParkingItem(JParkingItem parkingItem) {
        this.parkingItem = parkingItem;
    }
}
