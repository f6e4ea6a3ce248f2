/*
 * JPA entity for a tag reading taken at an antenna, mapped to antenna_log with the raw tag bytes,
 * the reading time and an optional plate. The named query finds readings of one tag at one antenna
 * later than a given time. In that query ?1 is the antenna id, ?2 the tid bytes and ?3 the lower
 * time bound. The bound is exclusive, so a reading at exactly that instant is not returned.
 * Identity, equality and hashing rest only on the generated id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.FetchType;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.JoinColumn;
import jakarta.persistence.ManyToOne;
import jakarta.persistence.NamedQuery;
import jakarta.persistence.Table;
import jakarta.persistence.Temporal;
import jakarta.persistence.TemporalType;

import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

/**
 * A tag reading of an antenna. tid is the tag's TID; realPlate is the plate read with it, if any.
 */
@Entity
@Table(name = "antenna_log")
@NamedQuery(name = "AntennaLog.findTidReadingByAntennaAndDate",
        query = "SELECT a FROM AntennaLog a WHERE a.antenna.id = ?1 AND a.tid = ?2 AND a.date > ?3")
public class AntennaLog implements Serializable {
    /**
     * Filled by the database on insert, so it is null until the entity is flushed; two unsaved
     * readings both have null ids and compare equal.
     */
    @Id
    @Column(name = "alogId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * Loaded lazily, so reading its fields outside an open persistence context can fail.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @JoinColumn(name = "antId", referencedColumnName = "antId")
    private Antenna antenna;

    /**
     * getTid and setTid hand over the array itself, so changing its bytes afterwards changes this
     * entity's value.
     */
    @Column(name = "alogTid")
    private byte[] tid;

    @Column(name = "alogDate")
    @Temporal(TemporalType.TIMESTAMP)
    private Date date;

    @Column(name = "alogRealPlate")
    private String realPlate;

    @Override
    public String toString() {
        // Prints only the id, so it never triggers loading of the lazy antenna.
        return "AntennaLog{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AntennaLog that = (AntennaLog) o;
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

    public Antenna getAntenna() {
        return antenna;
    }

    public void setAntenna(Antenna antenna) {
        this.antenna = antenna;
    }

    public byte[] getTid() {
        return tid;
    }

    public void setTid(byte[] tid) {
        this.tid = tid;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getRealPlate() {
        return realPlate;
    }

    public void setRealPlate(String realPlate) {
        this.realPlate = realPlate;
    }
}
