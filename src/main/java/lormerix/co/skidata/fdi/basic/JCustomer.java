/*
 * Serializable holder for the customer block of a pay-station post, made of eight plain getter and
 * setter pairs. Nothing is checked or trimmed, so any field may come back null or empty exactly as
 * it was set.
 */
package lormerix.co.skidata.fdi.basic;

import java.io.Serializable;

/**
 * The customer of a transaction as the pay station posts it. Every field is a String.
 */
public class JCustomer implements Serializable {

    private String name;
    private String city;
    private String addressLine1;
    private String addressLine2;
    private String country;
    /**
     * Held as given; no format or country rule is applied here.
     */
    private String taxRegistrationNumber;
    private String zipCode;
    /**
     * Text even when it carries a numeric id, so a caller that needs a number must parse it and
     * deal with a value that is not numeric.
     */
    private String externalId;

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

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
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

    public String getExternalId() {
        return externalId;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }
}
