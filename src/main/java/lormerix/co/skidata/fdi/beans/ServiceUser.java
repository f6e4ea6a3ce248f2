/*
 * Maps one row of service_user: the document type and number, first names, last name, billing name
 * and email of a client, keyed by an id the database generates. ParkingInput points to it through
 * usuId. Equality, hashing and the text form use the id only.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * A client known to the central web service. tipoDcto is loaded with the user, because
 * ClientController reads it after the transaction has ended.
 */
@Entity
@Table(name = "service_user")
public class ServiceUser implements Serializable {
    /**
     * IDENTITY leaves the id null before insert, so two new users compare equal until they are
     * saved.
     */
    @Id
    @Column(name = "usuId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * With no fetch attribute, JPA loads a many-to-one eagerly, and that is what lets the document
     * type be read once the transaction is over.
     */
    @ManyToOne
    @JoinColumn(name = "tdcId", referencedColumnName = "tdcId")
    private TipoDcto tipoDcto;

    /**
     * Kept as text, so leading zeros and letters in a document number are kept.
     */
    @Column(name = "usuNroDcto")
    private String nroDcto;

    @Column(name = "usuNombres")
    private String nombres;

    @Column(name = "usuLastName")
    private String lastName;

    /**
     * A name for billing, separate from nombres and lastName; nothing here builds it from them.
     */
    @Column(name = "usuBillName")
    private String billName;

    @Column(name = "usuEmail")
    private String email;

    @Override
    public String toString() {
        // Prints only the id, so names and email do not appear where the entity is logged.
        return "ServiceUser{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ServiceUser that = (ServiceUser) o;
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

    public TipoDcto getTipoDcto() {
        return tipoDcto;
    }

    public void setTipoDcto(TipoDcto tipoDcto) {
        this.tipoDcto = tipoDcto;
    }

    public String getNroDcto() {
        return nroDcto;
    }

    public void setNroDcto(String nroDcto) {
        this.nroDcto = nroDcto;
    }

    public String getNombres() {
        return nombres;
    }

    public void setNombres(String nombres) {
        this.nombres = nombres;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
