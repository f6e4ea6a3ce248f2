/*
 * Maps USTKL rows to a number and a UstklBez text, and also carries the TaxTargetMapping
 * result-set mapping that native queries name. For such a query, each row is turned into a
 * TaxTarget by calling its constructor with the aliased columns converted to the listed types; the
 * entity's own fields play no part in that conversion.
 */
package lormerix.co.skidata.fdi.pl.beans;

import lormerix.co.skidata.fdi.pl.targets.TaxTarget;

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
 * Entity for table USTKL, the tax classes, which also registers TaxTargetMapping for
 * UstklRepo.findTaxTargets. Native queries using it must alias id, name and value; TaxTarget
 * needs a constructor taking Integer, String and BigDecimal in that order.
 */
@Entity
@Table(name = "USTKL")
@SqlResultSetMapping(name = "TaxTargetMapping", classes = {
        @ConstructorResult(targetClass = TaxTarget.class,
                columns = {
                        @ColumnResult(name = "id", type = Integer.class),
                        @ColumnResult(name = "name", type = String.class),
                        @ColumnResult(name = "value", type = BigDecimal.class)
                }
                )
        }
)
public class Ustkl implements Serializable {

    // A Byte key, so UstklNr values outside -128 to 127 cannot be held in this field.
    @Id
    @Column(name = "UstklNr")
    private Byte id;

    // name is left out of equals and hashCode, so two instances with the same number are equal
    // whatever their names.
    @Column(name = "UstklBez")
    private String name;

    public Ustkl() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Ustkl ustkl = (Ustkl) o;
        return Objects.equals(id, ustkl.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    // Prints only the number, so logs do not show the UstklBez text.
    @Override
    public String toString() {
        return "Ustkl{" +
                "id=" + id +
                '}';
    }

    public Byte getId() {
        return id;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
