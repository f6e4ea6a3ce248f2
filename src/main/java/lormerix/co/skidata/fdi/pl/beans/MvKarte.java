/*
 * Maps one row of the MVKARTE table to a JPA entity keyed by the three-part MvKarteId, with a
 * lazily requested Benutzer, nullable flag columns and timestamps. The class also carries named
 * queries that look cards up by user and find the highest card number. It also holds two native
 * count queries over the MVKARTEBEWEGUNG and SDKARTEBEWEGUNG tables, whose rows become
 * CarCountTarget objects through KarteBewegungMapping. equals rests only on the embedded key,
 * while hashCode is fixed.
 */
package lormerix.co.skidata.fdi.pl.beans;

import lormerix.co.skidata.fdi.pl.targets.CarCountTarget;

import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedNativeQueries;
import jakarta.persistence.NamedNativeQuery;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * Named queries and result-set mappings are registered for the whole persistence unit, not for
 * this entity alone, so the movement-table counters and their mapping can be declared here and
 * still be called by name from any EntityManager of the unit.
 */
@Entity
@Table(name = "MVKARTE")
@NamedQueries({
    // findByBenutzer treats a NULL IstGeloescht as not deleted, so only rows flagged true are
    // dropped, while findByBenutzer2 returns every card of the user. getMaxId yields null rather
    // than zero on an empty table, so callers deriving a next number must handle that.
    // findWithBenutzer compares :id with the whole embedded key, so it takes a MvKarteId. Its
    // inner JOIN FETCH loads the user in the same query but leaves out a card whose BenutzerNr
    // matches no user.
    @NamedQuery(name = "MvKarte.findByBenutzer",
                query = "SELECT m FROM MvKarte m WHERE m.benutzer.id = :id AND (m.deleted = False OR m.deleted IS NULL)"),
    @NamedQuery(name = "MvKarte.findByBenutzer2",
                query = "SELECT m FROM MvKarte m WHERE m.benutzer.id = :id"),
    @NamedQuery(name = "MvKarte.getMaxId",
                query = "SELECT MAX(m.id.kartenNr) FROM MvKarte m"),
    @NamedQuery(name = "MvKarte.findWithBenutzer",
                query = "SELECT m FROM MvKarte m JOIN FETCH m.benutzer b WHERE m.id = :id")})
@NamedNativeQueries({
   
    // Each counter keeps only movements of one type (:tipo) changed strictly after :fecha and
    // groups them by type and park. It fills the park name with a correlated lookup in PH, so a
    // park number absent from PH gives a null name. Example: three rows of type 1 for park 4 after
    // the cut-off become one result (4, 1, name, 3). The aliases id, type, parkName and quantity
    // must match KarteBewegungMapping, which passes Integer, Integer, String, Integer in that
    // order to the CarCountTarget constructor.
    @NamedNativeQuery(name = "MvKarteBewegung.carCounter",
        query = "select m.PhNr as id, "
                + "m.Bewegung as type, "
                + "(select PhBez from PH where PH.PhNr=m.PhNr) as parkName, "
                + "count(*) as quantity "
                + "from MVKARTEBEWEGUNG m "
                + "where m.Bewegung = :tipo and m.LetzteAenderungZtpkt > :fecha "
                + "group by m.Bewegung, m.PhNr "
                + "order by m.PhNr",
        resultSetMapping = "KarteBewegungMapping"),
     @NamedNativeQuery(name = "SdKarteBewegung.carCounter",
        query = "select s.PhNr as id,"
                + " s.Bewegung as type, "
                + "(select PhBez from PH where PH.PhNr=s.PhNr) as parkName, "
                + "count(*) as quantity "
                + "from SDKARTEBEWEGUNG s "
                + "where s.Bewegung = :tipo and s.LetzteAenderungZtpkt > :fecha "
                + "GROUP BY s.Bewegung, s.PhNr "
                + "order by s.PhNr;",
        resultSetMapping = "KarteBewegungMapping")
   
    })

@SqlResultSetMapping(
    		name = "KarteBewegungMapping",
    		classes = @ConstructorResult(
			    targetClass = CarCountTarget.class,
			    columns = {
			        @ColumnResult(name = "id", type = Integer.class),
			        @ColumnResult(name = "type", type = Integer.class),
			        @ColumnResult(name = "parkName", type = String.class),
			        @ColumnResult(name = "quantity", type = Integer.class)
			    })
)
public class MvKarte implements Serializable {

        private static final long serialVersionUID = 1L;

        // Composite primary key; PhNr, AnlageZtpkt and KartenNr together identify a row, and
        // getMaxId reads its kartenNr part.
        @EmbeddedId
        private MvKarteId id;

        // Joined on BenutzerNr; LAZY asks the provider to load the user only on access, whereas
        // findWithBenutzer fetches it together with the card.
        @JoinColumn(name = "BenutzerNr", referencedColumnName = "BenutzerNr")
        @ManyToOne(fetch = FetchType.LAZY)
        private Benutzer benutzer;

        // Soft-delete flag; null is allowed and findByBenutzer counts it the same as false.
        @Column(name = "IstGeloescht")
        private Boolean deleted;

        @Column(name = "IstGesp")
        private Boolean bloqued;

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name = "GespAbDat")
        private Date bloquedDate;

        @Column(name = "EfKarteEinziehen")
        private Boolean retIn;

        @Column(name = "EfSchrankeZu")
        private Boolean openIn;

        @Column(name = "AfKarteEinziehen")
        private Boolean retOut;

        @Column(name = "AfSchrankeZu")
        private Boolean openOut;

        @Temporal(TemporalType.TIMESTAMP)
        @Column(name = "LetzteAenderungZtpkt")
        private Date lastUpdate;

        @Column(name = "ArtikNr")
        private Short articulo;

        @Override
        public String toString() {
                // Prints only the key, so logging the entity does not touch the lazily requested
                // user.
                return "Mvkarte{" + "id=" + id + '}';
        }

        @Override
        public int hashCode() {
                // Every instance returns 5, so the hash stays the same when the key is set or
                // replaced after the entity was put into a HashSet or used as a HashMap key.
                int hash = 5;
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
                final MvKarte other = (MvKarte) obj;
                // Two cards are equal when their keys are equal, including when both keys are
                // still null; the getClass check makes an instance of any subclass unequal to a
                // plain MvKarte.
                if (!Objects.equals(this.id, other.id)) {
                        return false;
                }
                return true;
        }

        /**
         * @return the id
         */
        public MvKarteId getId() {
                return id;
        }

        /**
         * @param id the id to set
         */
        public void setId(MvKarteId id) {
                this.id = id;
        }

        /**
         * @return the benutzer
         */
        public Benutzer getBenutzer() {
                return benutzer;
        }

        /**
         * @param benutzer the benutzer to set
         */
        public void setBenutzer(Benutzer benutzer) {
                this.benutzer = benutzer;
        }

        /**
         * @return the deleted
         */
        public Boolean getDeleted() {
                return deleted;
        }

        /**
         * @param deleted the deleted to set
         */
        public void setDeleted(Boolean deleted) {
                this.deleted = deleted;
        }

        /**
         * @return the bloqued
         */
        public Boolean getBloqued() {
                return bloqued;
        }

        /**
         * @param bloqued the bloqued to set
         */
        public void setBloqued(Boolean bloqued) {
                this.bloqued = bloqued;
        }

        /**
         * @return the bloquedDate
         */
        public Date getBloquedDate() {
                return bloquedDate;
        }

        /**
         * @param bloquedDate the bloquedDate to set
         */
        public void setBloquedDate(Date bloquedDate) {
                this.bloquedDate = bloquedDate;
        }

        /**
         * @return the retIn
         */
        public Boolean getRetIn() {
                return retIn;
        }

        /**
         * @param retIn the retIn to set
         */
        public void setRetIn(Boolean retIn) {
                this.retIn = retIn;
        }

        /**
         * @return the openIn
         */
        public Boolean getOpenIn() {
                return openIn;
        }

        /**
         * @param openIn the openIn to set
         */
        public void setOpenIn(Boolean openIn) {
                this.openIn = openIn;
        }

        /**
         * @return the retOut
         */
        public Boolean getRetOut() {
                return retOut;
        }

        /**
         * @param retOut the retOut to set
         */
        public void setRetOut(Boolean retOut) {
                this.retOut = retOut;
        }

        /**
         * @return the openOut
         */
        public Boolean getOpenOut() {
                return openOut;
        }

        /**
         * @param openOut the openOut to set
         */
        public void setOpenOut(Boolean openOut) {
                this.openOut = openOut;
        }

        /**
         * @return the lastUpdate
         */
        public Date getLastUpdate() {
                return lastUpdate;
        }

        /**
         * @param lastUpdate the lastUpdate to set
         */
        public void setLastUpdate(Date lastUpdate) {
                this.lastUpdate = lastUpdate;
        }

        /**
         * @return the articulo
         */
        public Short getArticulo() {
                return articulo;
        }

        /**
         * @param articulo the articulo to set
         */
        public void setArticulo(Short articulo) {
                this.articulo = articulo;
        }

}
