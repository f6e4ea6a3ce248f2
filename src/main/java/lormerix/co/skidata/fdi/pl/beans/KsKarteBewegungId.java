/*
 * Embeddable key made of a timestamp, the raw SerienNr bytes, the KS string and the Bewegung byte.
 * Because one part is a byte array, equals and hashCode compare and hash its contents rather than
 * its reference, and toString prints the bytes as a list.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.Objects;

@Embeddable
public class KsKarteBewegungId implements Serializable {

    @Column(name = "Ztpkt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    /**
     * The getter and setter hand over this same array without copying it, so changing its bytes
     * after the key is placed in a hash set or map changes its hash code and equality.
     */
    @Column(name = "SerienNr")
    private byte[] serienNr;

    @Column(name = "KS")
    private String ks;

    @Column(name = "Bewegung")
    private Byte bewegung;

    public KsKarteBewegungId() {}


    @Override
    public String toString() {
        return "KsKarteBewegungId{" +
                "date=" + date +
                ", serienNr=" + Arrays.toString(serienNr) +
                ", ks='" + ks + '\'' +
                ", bewegung=" + bewegung +
                '}';
    }

    /**
     * deepEquals treats two arrays with the same bytes in the same order as equal, and two null
     * arrays as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        KsKarteBewegungId that = (KsKarteBewegungId) o;
        return Objects.equals(date, that.date) && Objects.deepEquals(serienNr, that.serienNr) && Objects.equals(ks, that.ks) && Objects.equals(bewegung, that.bewegung);
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, Arrays.hashCode(serienNr), ks, bewegung);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public byte[] getSerienNr() {
        return serienNr;
    }

    public void setSerienNr(byte[] serienNr) {
        this.serienNr = serienNr;
    }

    public String getKs() {
        return ks;
    }

    public void setKs(String ks) {
        this.ks = ks;
    }

    public Byte getBewegung() {
        return bewegung;
    }

    public void setBewegung(Byte bewegung) {
        this.bewegung = bewegung;
    }


}
