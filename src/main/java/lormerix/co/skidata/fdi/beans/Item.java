/*
 * JPA entity mapping one sale line to the Item table. Besides the line's name, description, unit
 * price, quantity, total and item type, it holds tax data, an optional discount and an optional
 * ParkingItem, plus a code that is not stored. Money and quantity are BigDecimal, while the tax
 * rate is a Float. The transaction and the discount are loaded lazily, and the parking item
 * follows every persist, merge and remove of the item through the cascade. Equality and hashing
 * rest only on the generated id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.OneToOne;
import jakarta.persistence.Table;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * One line of a sale. Owning side of TransactionData.items; its ParkingItem, when present, shares
 * this item's key and is saved and removed with it.
 */
@Entity
@Table(name = "Item")
public class Item implements Serializable {
    /**
     * Generated on insert and null before then, so unsaved items compare equal; this matters when
     * several new items sit in one hash-based collection.
     */
    @Id
    @Column(name = "iteId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * This side writes traId, so adding an item only to the transaction's collection leaves the
     * column unset; this field must be set as well.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "traId", referencedColumnName = "traId")
    private TransactionData transactionData;

    @Column(name = "iteName")
    private String name;

    @Column(name = "iteDescription")
    private String description;

    /**
     * Stored as given; the class never multiplies unitPrice by quantity or checks totalPrice
     * against the result.
     */
    @Column(name = "iteUnitPrice")
    private BigDecimal unitPrice;

    @Column(name = "iteQuantity")
    private BigDecimal quantity;

    @Column(name = "iteQuantityUnit")
    private String quantityUnit;

    @Column(name = "iteTotalPrice")
    private BigDecimal totalPrice;

    /**
     * Boxed, so it is null when unset.
     */
    @Column(name = "iteItemType")
    private Integer itemType;

    /**
     * Article id sent by the pay station, kept as text; ClientService parses it as an int.
     */
    @Column(name = "iteStrId")
    private String strId;

    @Column(name = "iteTaxId")
    private String taxId;

    @Column(name = "iteTaxName")
    private String taxName;

    /**
     * Tax percentage, e.g. 19 for 19%.
     */
    @Column(name = "iteTax")
    private Float tax;

    /**
     * Stored as set; no rule here ties the base and tax amounts to tax or to totalPrice.
     */
    @Column(name = "iteTotalPriceBaseTax")
    private BigDecimal totalPriceBaseTax;

    @Column(name = "iteTotalPriceTax")
    private BigDecimal totalPriceTax;

    /**
     * Many items may share one discount; there is no cascade, so a new Discount has to be
     * persisted on its own before the item is flushed.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "disId", referencedColumnName = "disId")
    private Discount discount;

    /**
     * ParkingItem holds the join through its item field, so that field must point back to this
     * item for the link to be stored.
     */
    @OneToOne(mappedBy = "item", cascade = CascadeType.ALL)
    private ParkingItem parkingItem;

    /**
     * Product code for the invoicing formatter. Not stored.
     */
    @Transient
    private String code;

    /**
     * Prints only the id, so it does not load the lazy transaction or discount.
     */
    @Override
    public String toString() {
        return "Item{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Item that = (Item) o;
        // Only ids count: two lines with the same contents but different ids are not equal.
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

    public TransactionData getTransactionData() {
        return transactionData;
    }

    public void setTransactionData(TransactionData transactionData) {
        this.transactionData = transactionData;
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

    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    public Integer getItemType() {
        return itemType;
    }

    public void setItemType(Integer itemType) {
        this.itemType = itemType;
    }

    public String getStrId() {
        return strId;
    }

    public void setStrId(String strId) {
        this.strId = strId;
    }

    public String getTaxId() {
        return taxId;
    }

    public void setTaxId(String taxId) {
        this.taxId = taxId;
    }

    public String getTaxName() {
        return taxName;
    }

    public void setTaxName(String taxName) {
        this.taxName = taxName;
    }

    public Float getTax() {
        return tax;
    }

    public void setTax(Float tax) {
        this.tax = tax;
    }

    public BigDecimal getTotalPriceBaseTax() {
        return totalPriceBaseTax;
    }

    public void setTotalPriceBaseTax(BigDecimal totalPriceBaseTax) {
        this.totalPriceBaseTax = totalPriceBaseTax;
    }

    public BigDecimal getTotalPriceTax() {
        return totalPriceTax;
    }

    public void setTotalPriceTax(BigDecimal totalPriceTax) {
        this.totalPriceTax = totalPriceTax;
    }

    public Discount getDiscount() {
        return discount;
    }

    public void setDiscount(Discount discount) {
        this.discount = discount;
    }

    public ParkingItem getParkingItem() {
        return parkingItem;
    }

    public void setParkingItem(ParkingItem parkingItem) {
        this.parkingItem = parkingItem;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
