/*
 * Represents one sale as a tree of plain beans: the transaction fields, an optional client, and
 * lists of items, transaction-level discounts and payments. Items may carry their own discount, so
 * discounts appear at two levels: in each ItemDao and in this class's discounts list. The setters
 * store the given lists by reference and the getters return them, so a change made through either
 * side shows on both.
 */
package lormerix.co.skidata.fdi.dao.api;

import java.util.List;

/**
 * A sale as sent to the web service. clienteDao and nroFactura stay null when the sale has
 * none.
 */
public class TransactionDao {

    private Integer id;
    private String referenceId;
    private String reference;
    /**
     * The date travels as a String, and no format is checked here.
     */
    private String date;
    private String device;
    /**
     * The Long and Boolean wrappers let nroFactura and cancelled stay null, which is distinct from
     * a 0 or false value.
     */
    private Long nroFactura;
    private Boolean cancelled;
    private ClienteDao clienteDao;
    /**
     * Each list stays null until set, so code reading it must handle null as well as an empty
     * list.
     */
    private List<ItemDao> items;
    private List<DiscountDao> discounts;
    private List<PaymentDao> payments;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getReferenceId() {
        return this.referenceId;
    }

    public void setReferenceId(final String referenceId) {
        this.referenceId = referenceId;
    }

    public String getReference() {
        return this.reference;
    }

    public void setReference(final String reference) {
        this.reference = reference;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(final String date) {
        this.date = date;
    }

    public String getDevice() {
        return this.device;
    }

    public void setDevice(final String device) {
        this.device = device;
    }

    public Long getNroFactura() {
        return this.nroFactura;
    }

    public void setNroFactura(final Long nroFactura) {
        this.nroFactura = nroFactura;
    }

    public Boolean getCancelled() {
        return this.cancelled;
    }

    public void setCancelled(final Boolean cancelled) {
        this.cancelled = cancelled;
    }

    public ClienteDao getClienteDao() {
        return this.clienteDao;
    }

    public void setClienteDao(final ClienteDao clienteDao) {
        this.clienteDao = clienteDao;
    }

    public List<ItemDao> getItems() {
        return this.items;
    }

    public void setItems(final List<ItemDao> items) {
        this.items = items;
    }

    public List<DiscountDao> getDiscounts() {
        return this.discounts;
    }

    public void setDiscounts(final List<DiscountDao> discounts) {
        this.discounts = discounts;
    }

    public List<PaymentDao> getPayments() {
        return this.payments;
    }

    public void setPayments(final List<PaymentDao> payments) {
        this.payments = payments;
    }
}
