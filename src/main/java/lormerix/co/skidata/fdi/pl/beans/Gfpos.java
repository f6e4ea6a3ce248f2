/*
 * Maps GFPOS rows, each identified by a GfposId that repeats the Ztpkt, GerNr and GfNr columns of
 * GfId and adds the position number GfPosNr. Each row carries a type byte, an amount from the
 * Umsatz column and a second timestamp from DWHZtpkt. PaymentRecaudoDataPlMapping, declared here,
 * lets a native query returning payName, quantity and total build PaymentTarget objects.
 */
package lormerix.co.skidata.fdi.pl.beans;

import lormerix.co.skidata.fdi.pl.targets.PaymentTarget;

import jakarta.persistence.Column;
import jakarta.persistence.ColumnResult;
import jakarta.persistence.ConstructorResult;
import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.SqlResultSetMapping;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

@Entity
@Table(name = "GFPOS")
@SqlResultSetMapping(name = "PaymentRecaudoDataPlMapping", classes = {
        @ConstructorResult(targetClass = PaymentTarget.class,
                columns = {
                        @ColumnResult(name = "payName", type = String.class),
                        @ColumnResult(name = "quantity", type = Integer.class),
                        @ColumnResult(name = "total", type = BigDecimal.class)
                }
                )
        }
)
public class Gfpos implements Serializable {

    @EmbeddedId
    private GfposId id;

    @Column(name = "GfPosTyp")
    private Byte posTyp;

    @Column(name = "Umsatz")
    private BigDecimal umsatz;

    // Mapped as TIMESTAMP, so the time of day is kept along with the date.
    @Temporal(TemporalType.TIMESTAMP)
    @Column(name = "DWHZtpkt")
    private Date dwhztpkt;

    // Identity rests on the key only; changing the amount or type affects neither equality nor the
    // hash.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Gfpos gfpos = (Gfpos) o;
        return Objects.equals(id, gfpos.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    @Override
    public String toString() {
        return "Gfpos{" +
                "id=" + id +
                '}';
    }

    public GfposId getId() {
        return id;
    }

    public void setId(GfposId id) {
        this.id = id;
    }

    public Byte getPosTyp() {
        return posTyp;
    }

    public void setPosTyp(Byte posTyp) {
        this.posTyp = posTyp;
    }

    public BigDecimal getUmsatz() {
        return umsatz;
    }

    public void setUmsatz(BigDecimal umsatz) {
        this.umsatz = umsatz;
    }

    public Date getDwhztpkt() {
        return dwhztpkt;
    }

    public void setDwhztpkt(Date dwhztpkt) {
        this.dwhztpkt = dwhztpkt;
    }
}
