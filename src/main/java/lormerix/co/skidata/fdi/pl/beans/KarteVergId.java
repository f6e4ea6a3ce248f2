/*
 * Embeddable four-part key built from the KartenKey string, the PvArt byte, the Ztpkt timestamp
 * and the VergNr short. equals and hashCode both use all four fields, so keys behave consistently
 * in hash-based collections and in JPA's identity handling.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@Embeddable
public class KarteVergId implements Serializable {

    /**
     * KartenKey is compared with String equality, so case and surrounding spaces matter.
     */
    @Column(name = "KartenKey")
    private String key;

    @Column(name = "PvArt")
    private Byte art;

    /**
     * The TIMESTAMP mapping keeps the time of day as part of the key.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "Ztpkt")
    private Date date;

    @Column(name = "VergNr")
    private Short vergNr;

    /**
     * Explicit no-argument constructor for JPA.
     */
    public KarteVergId() {}

    /**
     * Requires an exact class match, then compares each field with Objects.equals, where two nulls
     * count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KarteVergId that = (KarteVergId) o;
        return Objects.equals(key, that.key) && Objects.equals(art, that.art) && Objects.equals(date, that.date) && Objects.equals(vergNr, that.vergNr);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, art, date, vergNr);
    }

    @Override
    public String toString() {
        return "KarteVergId{" +
                "key='" + key + '\'' +
                ", art=" + art +
                ", date=" + date +
                ", vergNr=" + vergNr +
                '}';
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Byte getArt() {
        return art;
    }

    public void setArt(Byte art) {
        this.art = art;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Short getVergNr() {
        return vergNr;
    }

    public void setVergNr(Short vergNr) {
        this.vergNr = vergNr;
    }

}
