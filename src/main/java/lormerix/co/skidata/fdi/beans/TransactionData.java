/*
 * A JPA entity for one row of the TransactionData table: a ticket transaction with its invoice and
 * fiscal fields, links to a customer and a session, transmission state and the items it owns. The
 * three named queries pick rows by the transmited and canceled flags and by save-time windows, and
 * a job can call them to find work. The result-set mapping builds TransactionTarget objects from
 * native query columns through a constructor, passing the columns in the listed order. Items are
 * tied to their transaction from both sides through addItem, and equality rests only on the
 * generated id.
 */
package lormerix.co.skidata.fdi.beans;

import lormerix.co.skidata.fdi.targets.TransactionTarget;

import jakarta.persistence.CascadeType;
import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.OneToMany;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

/**
 * Represents transaction data for a ticket transaction.
 */
@Entity
@Table(name = "TransactionData")
@NamedQueries({@NamedQuery(name = "TransactionData.findToTransmit", query = "SELECT t FROM TransactionData t WHERE t.saveTime > :f0 AND t.transmited = False AND t.canceled = False AND t.saveTime <= :fecha")
        ,@NamedQuery(name = "TransactionData.findToTransmit2", query = "SELECT t FROM TransactionData t LEFT JOIN FETCH t.customer JOIN FETCH t.session s JOIN FETCH s.device d WHERE t.transmited = False AND t.canceled = False AND t.saveTime <= :f0 AND (t.attemptToTrans IS NULL OR t.attemptToTrans<=:f1)")
        ,@NamedQuery(name = "TransactionData.findByPendingCufe", query = "SELECT t.id FROM TransactionData t WHERE t.saveTime > :f0 AND t.transmited = True AND t.canceled = False AND t.cufe IS NULL")})
@SqlResultSetMapping(name = "TransactionDataMapping", classes = @ConstructorResult(targetClass = TransactionTarget.class,
        columns = {@ColumnResult(name = "traId", type = Integer.class), @ColumnResult(name = "devName", type = String.class),
                @ColumnResult(name = "fisResolutionNumber", type = String.class), @ColumnResult(name = "nroFac", type = String.class),
                @ColumnResult(name = "iteName", type = String.class), @ColumnResult(name = "iteUnitPrice", type = BigDecimal.class),
                @ColumnResult(name = "quant", type = Integer.class), @ColumnResult(name = "iteTicketId", type = String.class),
                @ColumnResult(name = "fechaPago", type = String.class), @ColumnResult(name = "fechaIngreso", type = String.class),
                @ColumnResult(name = "mins", type = Integer.class), @ColumnResult(name = "traCufe", type = String.class),
                @ColumnResult(name = "usuBillName", type = String.class), @ColumnResult(name = "usuNroDcto", type = String.class)
        }))
public class TransactionData implements Serializable {
    // The database assigns this on insert (identity column), so it stays null until the entity is
    // persisted and flushed.
    @Id
    @Column(name = "traId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    @Column(name = "traReferenceId")
    private byte[] referenceId;

    @Column(name = "traIsDuplicate")
    private Boolean duplicate;

    @Column(name = "traTimestamp")
    @Temporal(TemporalType.TIMESTAMP)
    private Date timeStamp;

    @Column(name = "traInvoiceNumber")
    private String invoiceNumber;

    // Loaded lazily, so reading it outside an open persistence context may fail; findToTransmit2
    // loads it up front with a LEFT JOIN FETCH, which still returns transactions that have no
    // customer.
    @JoinColumn(name = "cusId", referencedColumnName = "cusId")
    @ManyToOne(fetch = FetchType.LAZY)
    private Customer customer;

    @Column(name = "traNIT")
    private String nit;

    @Column(name = "traFiscalName")
    private String fiscalName;

    @Column(name = "traTelephone")
    private String telephone;

    @Column(name = "traAddress")
    private String address;

    @Column(name = "traOperator")
    private String operator;

    @Column(name = "traNroFactura")
    private BigInteger nroFactura;

    // Lazy like customer; findToTransmit2 fetches the session and its device with inner joins, so
    // transactions without a session or device are left out of that query.
    @JoinColumn(name = "sesId", referencedColumnName = "sesId")
    @ManyToOne(fetch = FetchType.LAZY)
    private Session session;

    // The queries compare this flag with False, and in SQL a null never equals False, so a row
    // whose flag is null is picked by none of the named queries.
    @Column(name = "traIsTransmited")
    private Boolean transmited;

    @Column(name = "traCanceled")
    private Boolean canceled;

    // Bounds every named query: findToTransmit wants saveTime after :f0 and at or before :fecha,
    // findToTransmit2 wants it at or before :f0, and findByPendingCufe wants it after :f0.
    @Column(name = "traSaveTime")
    @Temporal(TemporalType.TIMESTAMP)
    private Date saveTime;

    // findByPendingCufe returns the ids of rows that are transmitted and not canceled but still
    // have a null value here.
    @Column(name = "traCufe")
    private String cufe;

    // findToTransmit2 takes a row only when this is null or at or before :f1, so setting a later
    // date holds the row back until :f1 reaches it.
    @Column(name = "traAtteDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date attemptToTrans;

    @Column(name = "traExternalPdf")
    private String externalPdf;

    // Item owns the foreign key (mappedBy), and with cascade ALL plus orphanRemoval, an item
    // removed from this list is deleted at flush, while new ones are inserted along with the
    // transaction.
    @OneToMany(mappedBy = "transactionData", cascade = CascadeType.ALL, orphanRemoval = true)
    private List<Item> items = new ArrayList<>();

    // Kept only in memory and never written to or read from the table.
    @Transient
    private String auxInvoiceNumber;

    // Sets both sides because the join column is written from Item.transactionData; adding to the
    // list alone would leave the item's reference to this transaction unset.
    public void addItem(Item item) {
        items.add(item);
        item.setTransactionData(this);
    }

    @Override
    public String toString() {
        // Prints only the id, so the lazy customer, session and items are never touched.
        return "TransactionData{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TransactionData that = (TransactionData) o;
        // Two instances that both have a null id, such as two that are not yet persisted, compare
        // equal here.
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        // The hash follows the id, so it changes from that of a null id to that of the assigned
        // value once persist fills in the id.
        return Objects.hash(id);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public byte[] getReferenceId() {
        return referenceId;
    }

    // Stores the caller's array as given, so later changes to that array show through this field.
    public void setReferenceId(byte[] referenceId) {
        this.referenceId = referenceId;
    }

    public Boolean getDuplicate() {
        return duplicate;
    }

    public void setDuplicate(Boolean duplicate) {
        this.duplicate = duplicate;
    }

    public Date getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Date timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public Customer getCustomer() {
        return customer;
    }

    public void setCustomer(Customer customer) {
        this.customer = customer;
    }

    public String getNit() {
        return nit;
    }

    public void setNit(String nit) {
        this.nit = nit;
    }

    public String getFiscalName() {
        return fiscalName;
    }

    public void setFiscalName(String fiscalName) {
        this.fiscalName = fiscalName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public BigInteger getNroFactura() {
        return nroFactura;
    }

    public void setNroFactura(BigInteger nroFactura) {
        this.nroFactura = nroFactura;
    }

    public Session getSession() {
        return session;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Boolean getTransmited() {
        return transmited;
    }

    public void setTransmited(Boolean transmited) {
        this.transmited = transmited;
    }

    public Boolean getCanceled() {
        return canceled;
    }

    public void setCanceled(Boolean canceled) {
        this.canceled = canceled;
    }

    public Date getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(Date saveTime) {
        this.saveTime = saveTime;
    }

    // Returns the live list, so adding or removing entries changes the mapped collection directly.
    public List<Item> getItems() {
        return items;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    public String getAuxInvoiceNumber() {
        return auxInvoiceNumber;
    }

    public void setAuxInvoiceNumber(String auxInvoiceNumber) {
        this.auxInvoiceNumber = auxInvoiceNumber;
    }

    public String getCufe() {
        return cufe;
    }

    public void setCufe(String cufe) {
        this.cufe = cufe;
    }

    public Date getAttemptToTrans() {
        return attemptToTrans;
    }

    public void setAttemptToTrans(Date attemptToTrans) {
        this.attemptToTrans = attemptToTrans;
    }

    public String getExternalPdf() {
        return externalPdf;
    }

    public void setExternalPdf(String externalPdf) {
        this.externalPdf = externalPdf;
    }
}
