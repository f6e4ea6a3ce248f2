/*
 * Embeddable key of five columns: the Ztpkt timestamp, KartePhNr, the KarteZtpkt timestamp,
 * KarteKartenNr and the Bewegung byte. equals compares all five, and a getter and setter expose
 * each one.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * No constructor is declared, so the implicit no-argument one is what JPA uses to instantiate the
 * key.
 */
@Embeddable
public class KarteBewegungId implements Serializable {

    /**
     * Two timestamps take part in the key, Ztpkt here and KarteZtpkt below, both stored with the
     * time of day.
     */
    @Column(name="Ztpkt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    @Column(name = "KartePhNr")
    private Integer phNr;

    @Column(name = "KarteZtpkt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date karteDate;

    @Column(name="KarteKartenNr")
    private Integer karteNr;

    /**
     * Held as a Byte, so the value ranges from -128 to 127 and may be null.
     */
    @Column(name = "Bewegung")
    private Byte bewegung;

    @Override
    public int hashCode() {
        int hash = 7;
        return hash;
    }

    /**
     * Checks run in order: same reference, null, then exact class, so a subclass instance never
     * equals this type. After that it compares date, phNr, karteDate, karteNr and bewegung in turn
     * with Objects.equals and returns false at the first pair that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final KarteBewegungId other = (KarteBewegungId) obj;
        if (!Objects.equals(this.date, other.date)) {
            return false;
        }
        if (!Objects.equals(this.phNr, other.phNr)) {
            return false;
        }
        if (!Objects.equals(this.karteDate, other.karteDate)) {
            return false;
        }
        if (!Objects.equals(this.karteNr, other.karteNr)) {
            return false;
        }
        return Objects.equals(this.bewegung, other.bewegung);
    }

    @Override
    public String toString() {
        return "SdKarteBewegungId{" +
                "date=" + date +
                ", phNr=" + phNr +
                ", karteDate=" + karteDate +
                ", karteNr=" + karteNr +
                ", bewegung=" + bewegung +
                '}';
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Integer getPhNr() {
        return phNr;
    }

    public void setPhNr(Integer phNr) {
        this.phNr = phNr;
    }

    public Date getKarteDate() {
        return karteDate;
    }

    public void setKarteDate(Date karteDate) {
        this.karteDate = karteDate;
    }

    public Integer getKarteNr() {
        return karteNr;
    }

    public void setKarteNr(Integer karteNr) {
        this.karteNr = karteNr;
    }

    public Byte getBewegung() {
        return bewegung;
    }

    public void setBewegung(Byte bewegung) {
        this.bewegung = bewegung;
    }
}
