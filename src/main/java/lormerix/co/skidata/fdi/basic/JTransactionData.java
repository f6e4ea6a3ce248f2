/*
 * Serializable aggregate of one transaction: reference id, timestamp, invoice number and device id
 * as strings, a customer, the invoice configuration in use, and lists of items, discounts and
 * payments, plus a duplicate flag and a session value. Setters store the given objects and lists
 * by reference, and getters return those same instances, so a list changed after setItems or read
 * through getItems changes this transaction too. No field is checked or defaulted, so any of them,
 * lists included, may be null.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;
import java.util.List;

public class JTransactionData implements Serializable {
    private String referenceId, timestamp, invoiceNumber, devId;
    private JCustomer customer;
    private JInvoiceConfig invoiceConfig;
    private List<JItem> items;
    private List<JDiscount> discounts;
    private List<JPayment> payments;
    /**
     * Accessed as getIsDuplicate/setIsDuplicate, so bean tools see the property as isDuplicate;
     * null means not set.
     */
    private Boolean isDuplicate;
    /**
     * Long wrapper despite its name; null when no session was set.
     */
    private Long sessName;

    public String getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    public Boolean getIsDuplicate() {
        return isDuplicate;
    }

    public void setIsDuplicate(Boolean isDuplicate) {
        this.isDuplicate = isDuplicate;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public JCustomer getCustomer() {
        return customer;
    }

    public void setCustomer(JCustomer customer) {
        this.customer = customer;
    }

    public List<JItem> getItems() {
        return items;
    }

    public void setItems(List<JItem> items) {
        this.items = items;
    }

    public List<JDiscount> getDiscounts() {
        return discounts;
    }

    public void setDiscounts(List<JDiscount> discounts) {
        this.discounts = discounts;
    }

    public List<JPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<JPayment> payments) {
        this.payments = payments;
    }

    public JInvoiceConfig getInvoiceConfig() {
        return invoiceConfig;
    }

    public void setInvoiceConfig(JInvoiceConfig invoiceConfig) {
        this.invoiceConfig = invoiceConfig;
    }

    public Long getSessName() {
        return sessName;
    }

    public void setSessName(Long sessName) {
        this.sessName = sessName;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }
}
