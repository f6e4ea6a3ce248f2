/*
 * Maps a row of SDKARTE to a JPA entity keyed by SdKarteId, adding the EfZtpkt timestamp and the
 * PvNr number. Equality goes through the embedded key only, and the hash is a constant.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

@Entity
@Table(name = "SDKARTE")
public class SdKarte implements Serializable{
    @EmbeddedId
    private SdKarteId id;
    
    /**
     * Held as TIMESTAMP, so the time of day is kept along with the date.
     */
    @Column(name = "EfZtpkt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date pvDate;
    
    @Column(name = "PvNr")
    private Integer pvNr;

    @Override
    public String toString() {
        return "SdKarte{" + "id=" + id + '}';
    }

    @Override
    public int hashCode() {
        // Returns 7 for every instance, so the value does not move when the key is set after
        // hashing.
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
        final SdKarte other = (SdKarte) obj;
        // Equal keys, null included, make equal entities; the other columns are ignored.
        return Objects.equals(this.id, other.id);
    }

    /**
     * @return the id
     */
    public SdKarteId getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(SdKarteId id) {
        this.id = id;
    }

    /**
     * @return the pvDate
     */
    public Date getPvDate() {
        return pvDate;
    }

    /**
     * @param pvDate the pvDate to set
     */
    public void setPvDate(Date pvDate) {
        this.pvDate = pvDate;
    }

    /**
     * @return the pvNr
     */
    public Integer getPvNr() {
        return pvNr;
    }

    /**
     * @param pvNr the pvNr to set
     */
    public void setPvNr(Integer pvNr) {
        this.pvNr = pvNr;
    }
    
}
