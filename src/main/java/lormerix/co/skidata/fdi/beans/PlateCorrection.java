/*
 * Maps one row of plate_correction: a column number, the time of the correction and the time it
 * was used. The id is generated by the database and alone decides equality, hashing and the text
 * form.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * A plate correction made at a column (gerNr); usingDate is set once it has been used.
 */
@Entity
@Table(name = "plate_correction")
public class PlateCorrection implements Serializable {
    /**
     * Generated by the database on insert, so it is null on a new instance until it is saved.
     */
    @Id
    @Column(name = "pcoId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * A Short, so the column number ranges from -32768 to 32767 and may be null.
     */
    @Column(name = "gerNr")
    private Short gerNr;

    /**
     * Both times are TIMESTAMP, which keeps the date and the time of day.
     */
    @Column(name = "pcoDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    /**
     * Stays null until a caller sets it through setUsingDate; no code here fills it.
     */
    @Column(name = "pcoUsingDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date usingDate;

    @Override
    public String toString() {
        return "PlateCorrection{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PlateCorrection that = (PlateCorrection) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Short getGerNr() {
        return gerNr;
    }

    public void setGerNr(Short gerNr) {
        this.gerNr = gerNr;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getUsingDate() {
        return usingDate;
    }

    public void setUsingDate(Date usingDate) {
        this.usingDate = usingDate;
    }
}
