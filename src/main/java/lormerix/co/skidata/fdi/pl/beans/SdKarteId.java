/*
 * Embeddable three-part key for SdKarte, built from the KartePhNr, KarteZtpkt and KarteKartenNr
 * columns and compared field by field, with a constant hash.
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
public class SdKarteId implements Serializable {
    @Column(name = "KartePhNr")
    private Integer phNr;
    
    /**
     * TIMESTAMP precision; equality on Date compares milliseconds.
     */
    @Column(name = "KarteZtpkt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date karteDate;
    
    @Column(name = "KarteKartenNr")
    private Integer karteNr;

    @Override
    public String toString() {
        // The timestamp prints through Date.toString in the default time zone, unlike MvKarteId,
        // which formats it with its own pattern.
        return "SdKarteId{" + "phNr=" + phNr + ", karteDate=" + karteDate + ", karteNr=" + karteNr + '}';
    }

    @Override
    public int hashCode() {
        // Always 7, which agrees with equals because equal keys share it.
        int hash = 7;
        return hash;
    }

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
        final SdKarteId other = (SdKarteId) obj;
        // Each of the three parts must match, with null matching only null.
        if (!Objects.equals(this.phNr, other.phNr)) {
            return false;
        }
        if (!Objects.equals(this.karteDate, other.karteDate)) {
            return false;
        }
        return Objects.equals(this.karteNr, other.karteNr);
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
    
    
}
