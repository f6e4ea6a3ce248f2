/*
 * Maps one row of Un20Transaction, which holds a terminal response code and an account type as
 * text, under a database-generated id that alone drives equality, hashing and the text form.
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
 * Card transaction of the EPI terminal. responseCode "00" means approved; tipoCuenta is "DB"
 * (debit) or "CR" (credit).
 */
@Entity
@Table(name = "Un20Transaction")
public class Un20Transaction implements Serializable {
    /**
     * Null on a new instance until the insert fills it.
     */
    @Id
    @Column(name = "untId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Text, not a number, so compare it with equals on the string; "0" and "00" are different
     * values.
     */
    @Column(name = "untResponseCode")
    private String responseCode;

    /**
     * Stored as given; nothing here checks that it is one of the two values named above, and it
     * may be null.
     */
    @Column(name = "untTipoCuenta")
    private String tipoCuenta;

    @Override
    public String toString() {
        return "Un20Transaction{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Un20Transaction that = (Un20Transaction) o;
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

    public String getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public String getTipoCuenta() {
        return tipoCuenta;
    }

    public void setTipoCuenta(String tipoCuenta) {
        this.tipoCuenta = tipoCuenta;
    }
}
