/*
 * JPA entity mapping a sale's customer to the Customer table: name, two address lines, city, zip
 * code, country, tax registration number and an optional external reference. Every column is plain
 * text with no checks here. Equality and hashing use only the generated id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Customer of a sale. externalId holds the id of a service_user row as text, when there is one.
 */
@Entity
@Table(name = "Customer")
public class Customer implements Serializable {
    /**
     * Null until the row is inserted, since the database generates it; unsaved customers therefore
     * all compare equal and share one hash.
     */
    @Id
    @Column(name = "cusId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Text, so finding the service_user row needs the value parsed as a number first; it may be
     * null.
     */
    @Column(name = "cusExternalId")
    private String externalId;

    @Column(name = "cusName")
    private String name;

    @Column(name = "cusCity")
    private String city;

    @Column(name = "cusAddress1")
    private String address1;

    @Column(name = "cusAddress2")
    private String address2;

    @Column(name = "cusCountry")
    private String country;

    @Column(name = "cusTaxRegistrationNumber")
    private String taxRegistrationNumber;

    @Column(name = "cusZipCode")
    private String zipCode;

    /**
     * Prints only the id, so logging a customer shows none of the personal or tax fields.
     */
    @Override
    public String toString() {
        return "Customer{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Customer that = (Customer) o;
        // Field values are ignored: two rows with the same data but different ids are different
        // customers.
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

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTaxRegistrationNumber() {
        return taxRegistrationNumber;
    }

    public void setTaxRegistrationNumber(String taxRegistrationNumber) {
        this.taxRegistrationNumber = taxRegistrationNumber;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
