/*
 * Maps a row of MVKARTEBEWEGUNG to a JPA entity keyed by KarteBewegungId, carrying the park number
 * and name, the device number and name, and the Kennzeichen text of one movement. Its one named
 * query selects movements in a date window filtered by movement type. Equality follows the key
 * only, and the hash is fixed.
 */
package lormerix.co.skidata.fdi.pl.beans;

import jakarta.persistence.Column;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.NamedQueries;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

@Entity
@Table(name = "MVKARTEBEWEGUNG")
@NamedQueries({
    // Both bounds on id.date are inclusive, so a row stamped exactly at :f2 is returned; :tipos
    // must be bound to a collection, such as a List, of values comparable with id.bewegung for the
    // IN clause.
    @NamedQuery(name = "MvKarteBewegung.findByFechas",
                query = "SELECT b FROM MvKarteBewegung b "
                        + "WHERE b.id.date >= :f1 "
                        + "AND b.id.date <= :f2 "
                        + "AND b.id.bewegung IN :tipos")
    })    

public class MvKarteBewegung implements Serializable{

        // The same key type is used by SdKarteBewegung, so a key value alone does not tell which
        // of the two tables a row came from.
        @EmbeddedId
        private KarteBewegungId id;
        
        @Column(name = "PhNr")
        private Integer parkId;

        @Column(name = "PhBez")
        private String parkName;

        @Column(name = "GerNr")
        private Short columnNr;

        @Column(name = "GerBez")
        private String columnName;

        @Column(name = "Kennzeichen")
        private String placa;
		
        // JPA builds instances through this public no-argument constructor before filling the
        // fields from the row.
        public MvKarteBewegung() {    	
        }

        @Override
        public int hashCode() {
                // Returns 5 for every instance, so the hash cannot change once the key is filled
                // in; equals still tells rows apart.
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
                final MvKarteBewegung other = (MvKarteBewegung) obj;
                // Two movements with null keys compare equal, so instances that have no key yet
                // collapse into one entry in a Set.
                return Objects.equals(this.id, other.id);
        }

        @Override
        public String toString() {
                return "MvKarteBewegung{" + "id=" + id + '}';
        }

        /**
         * @return the id
         */
        public KarteBewegungId getId() {
                return id;
        }

        /**
         * @param id the id to set
         */
        public void setId(KarteBewegungId id) {
                this.id = id;
        }

        /**
         * @return the parkId
         */
        public Integer getParkId() {
                return parkId;
        }

        /**
         * @param parkId the parkId to set
         */
        public void setParkId(Integer parkId) {
                this.parkId = parkId;
        }

        /**
         * @return the parkName
         */
        public String getParkName() {
                return parkName;
        }

        /**
         * @param parkName the parkName to set
         */
        public void setParkName(String parkName) {
                this.parkName = parkName;
        }

        /**
         * @return the columnNr
         */
        public Short getColumnNr() {
                return columnNr;
        }

        /**
         * @param columnNr the columnNr to set
         */
        public void setColumnNr(Short columnNr) {
                this.columnNr = columnNr;
        }

        /**
         * @return the columnName
         */
        public String getColumnName() {
                return columnName;
        }

        /**
         * @param columnName the columnName to set
         */
        public void setColumnName(String columnName) {
                this.columnName = columnName;
        }

        /**
         * @return the placa
         */
        public String getPlaca() {
                return placa;
        }

        /**
         * @param placa the placa to set
         */
        public void setPlaca(String placa) {
                this.placa = placa;
        }
}
