/*
 * Embeddable three-part key for MvKarte, built from the park number, the AnlageZtpkt timestamp and
 * the card number and compared field by field in equals. A formatter held per instance renders the
 * timestamp in toString, and hashCode is fixed.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;
import jakarta.persistence.Transient;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

@Embeddable
public class MvKarteId implements Serializable {

        private static final long serialVersionUID = 1L;
        
        @Transient
        private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");        

        @Column(name = "PhNr")
        private Integer phNr;

        /**
         * Stored with TIMESTAMP precision, and Date.equals compares milliseconds, so two keys
         * match only if their instants agree to the millisecond.
         */
        @Column(name = "AnlageZtpkt")
        @Temporal(TemporalType.TIMESTAMP)
        private Date anlageZtpkt;

        @Column(name = "KartenNr")
        private Integer kartenNr;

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
                final MvKarteId other = (MvKarteId) obj;
                // All three parts must match; a null part matches only another null in the same
                // position.
                if (!Objects.equals(this.phNr, other.phNr)) {
                        return false;
                }
                if (!Objects.equals(this.anlageZtpkt, other.anlageZtpkt)) {
                        return false;
                }
                if (!Objects.equals(this.kartenNr, other.kartenNr)) {
                        return false;
                }
                return true;
        }

        @Override
        public String toString() {
                // The timestamp prints as yyyy-MM-dd HH:mm:ss in the JVM's default time zone, and
                // a missing one prints as null, for example MvKarteId{PhNr=3, AnlageZtpkt=null,
                // KartenNr=12}.
                return "MvKarteId{" + "PhNr=" + phNr + ", AnlageZtpkt=" + (anlageZtpkt == null ? null : format.format(anlageZtpkt)) + ", KartenNr=" + kartenNr + '}';
        }

        /**
         * @return the phNr
         */
        public Integer getPhNr() {
                return phNr;
        }

        /**
         * @param phNr the phNr to set
         */
        public void setPhNr(Integer phNr) {
                this.phNr = phNr;
        }

        /**
         * @return the anlageZtpkt
         */
        public Date getAnlageZtpkt() {
                return anlageZtpkt;
        }

        /**
         * @param anlageZtpkt the anlageZtpkt to set
         */
        public void setAnlageZtpkt(Date anlageZtpkt) {
                this.anlageZtpkt = anlageZtpkt;
        }

        /**
         * @return the kartenNr
         */
        public Integer getKartenNr() {
                return kartenNr;
        }

        /**
         * @param kartenNr the kartenNr to set
         */
        public void setKartenNr(Integer kartenNr) {
                this.kartenNr = kartenNr;
        }
}
