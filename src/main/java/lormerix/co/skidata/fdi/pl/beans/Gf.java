/*
 * Maps the GF table, whose rows are keyed by the composite GfId (timestamp, device number and
 * GfNr) and carry a cancel flag and a number stored in RechnungsNr. It also declares
 * BonificacionMapping, which turns a native query's seventeen aliased columns into
 * BonificacionTarget objects through that class's constructor. Equality and hashing depend on the
 * embedded key alone.
 */
package lormerix.co.skidata.fdi.pl.beans;

import lormerix.co.skidata.fdi.pl.targets.BonificacionTarget;

import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

/**
 * Columns are fed to the BonificacionTarget constructor in the listed order, so adding, removing
 * or reordering one here needs the same change in that constructor and in the query aliases; Time
 * and EntryTime arrive as java.util.Date and the two revenue columns as BigDecimal.
 */
@SqlResultSetMapping(name = "BonificacionMapping", classes = {
        @ConstructorResult(targetClass = BonificacionTarget.class,
                columns = {
                        @ColumnResult(name = "NroTicket", type = String.class),
                        @ColumnResult(name = "Time", type = Date.class),
                        @ColumnResult(name = "DeviceNo", type = Short.class),
                        @ColumnResult(name = "DeviceDesig", type = String.class),
                        @ColumnResult(name = "DeviceAbbr", type = String.class),
                        @ColumnResult(name = "DeviceType", type = Byte.class),
                        @ColumnResult(name = "CarparkNo", type = Byte.class),
                        @ColumnResult(name = "CarparkDesig", type = String.class),
                        @ColumnResult(name = "CarparkAbbr", type = String.class),
                        @ColumnResult(name = "TransactionNo", type = Short.class),
                        @ColumnResult(name = "StaffCode", type = Byte.class),
                        @ColumnResult(name = "OperatorSurname", type = String.class),
                        @ColumnResult(name = "OperatorFirstName", type = String.class),
                        @ColumnResult(name = "Revenue", type = BigDecimal.class),
                        @ColumnResult(name = "NetRevenue", type = BigDecimal.class),
                        @ColumnResult(name = "EntryTime", type = Date.class),
                        @ColumnResult(name = "EntryDevice", type = Short.class)
                }
                )
        }
)
@Entity
@Table(name = "GF")
public class Gf implements Serializable {

    // The whole primary key lives in GfId, so looking up a row needs all three of its parts.
    @EmbeddedId
    private GfId id;

    @Column(name = "IstAbgebrochen")
    private Boolean canceled;

    @Column(name = "RechnungsNr")
    private Integer reference;

    @Override
    public String toString() {
        return "Gf{" +
                "id=" + id +
                '}';
    }

    // Compares only the embedded keys, which in turn compare timestamp, device and number; two
    // instances whose id is null are equal to each other.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Gf gf = (Gf) o;
        return Objects.equals(id, gf.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public GfId getId() {
        return id;
    }

    public void setId(GfId id) {
        this.id = id;
    }

    public Boolean getCanceled() {
        return canceled;
    }

    public void setCanceled(Boolean canceled) {
        this.canceled = canceled;
    }

    public Integer getReference() {
        return reference;
    }

    public void setReference(Integer reference) {
        this.reference = reference;
    }
}
