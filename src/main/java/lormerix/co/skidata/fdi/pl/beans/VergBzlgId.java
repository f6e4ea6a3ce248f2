/*
 * Embeddable four-part key built from the Ztpkt timestamp and the GerNr, GfNr and BzlgPosNr
 * numbers. Unlike the other keys here, equals and hashCode both derive from all four fields.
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
public class VergBzlgId implements Serializable {

    @Column(name = "Ztpkt")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    @Column(name = "GerNr")
    private Short gerNr;

    @Column(name = "GfNr")
    private Short gfNr;

    @Column(name = "BzlgPosNr")
    private Short pos;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test keeps subclasses unequal to this class, and the null check comes
        // before the cast.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VergBzlgId that = (VergBzlgId) o;
        return Objects.equals(date, that.date)
               && Objects.equals(gerNr, that.gerNr)
               && Objects.equals(gfNr, that.gfNr)
               && Objects.equals(pos, that.pos);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same four fields that equals compares, so equal keys always hash
        // alike; for example, two keys with the same timestamp and parts 1, 2 and 3 produce the
        // same value, and null fields are allowed.
        return Objects.hash(date, gerNr, gfNr, pos);
    }

    @Override
    public String toString() {
        return "VergBzlgId{"
               + "date=" + date
               + ", gerNr=" + gerNr
               + ", gfNr=" + gfNr
               + ", pos=" + pos
               + '}';
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Short getGerNr() {
        return gerNr;
    }

    public void setGerNr(Short gerNr) {
        this.gerNr = gerNr;
    }

    public Short getGfNr() {
        return gfNr;
    }

    public void setGfNr(Short gfNr) {
        this.gfNr = gfNr;
    }

    public Short getPos() {
        return pos;
    }

    public void setPos(Short pos) {
        this.pos = pos;
    }
}
