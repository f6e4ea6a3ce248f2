/*
 * Maps rows of the GER table to an entity keyed by the short GerNr, with park, type, name, a
 * presence flag and a machine name as plain columns. The class also hosts GerValidationMapping,
 * which lets a native query with the aliases vname, park, quant, importe and fecha build
 * GerValidationTarget objects instead of entities. Equality, hashing and toString use only the id.
 */
package lormerix.co.skidata.fdi.pl.beans;

import lormerix.co.skidata.fdi.pl.targets.GerValidationTarget;

import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * The listed columns are passed by position to the GerValidationTarget constructor, so their order
 * and types must match that constructor, and the query must alias its columns with exactly these
 * names.
 */
@Entity
@Table(name = "GER")
@SqlResultSetMapping(name = "GerValidationMapping", classes = {
        @ConstructorResult(targetClass = GerValidationTarget.class,
                columns = {
                        @ColumnResult(name = "vname", type = String.class),
                        @ColumnResult(name = "park", type = String.class),
                        @ColumnResult(name = "quant", type = Long.class),
                        @ColumnResult(name = "importe", type = BigDecimal.class),
                        @ColumnResult(name = "fecha", type = String.class)
                }
                )
        }
)
public class Ger implements Serializable {

    @Id
    @Column(name = "GerNr")
    private Short id;

    @Column(name = "PhNr")
    private Byte parkId;

    @Column(name = "GerTyp")
    private Byte type;

    @Column(name = "GerBez")
    private String name;

    @Column(name = "IstNichtVorhanden")
    private Boolean nonexists;

    @Column(name = "Rechnername")
    private String domainDeviceName;

    // No-argument constructor that JPA uses to create an instance before filling its fields from a
    // row.
    public Ger() {
    }

    // Two instances with the same GerNr are equal whatever their other fields hold, and two
    // instances whose id is still null also compare equal.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ger ger = (Ger) o;
        return Objects.equals(id, ger.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Ger{" +
                "id=" + id +
                '}';
    }

    public Short getId() {
        return id;
    }

    public void setId(Short id) {
        this.id = id;
    }

    public Byte getParkId() {
        return parkId;
    }

    public void setParkId(Byte parkId) {
        this.parkId = parkId;
    }

    public Byte getType() {
        return type;
    }

    public void setType(Byte type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getNonexists() {
        return nonexists;
    }

    public void setNonexists(Boolean nonexists) {
        this.nonexists = nonexists;
    }

    public String getDomainDeviceName() {
        return domainDeviceName;
    }

    public void setDomainDeviceName(String domainDeviceName) {
        this.domainDeviceName = domainDeviceName;
    }
}
