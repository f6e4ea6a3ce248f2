/*
 * Maps one row of tipo_dcto, which holds a document type's code, abbreviation and name under a
 * Byte id; equality, hashing and the text form use the id alone.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * Document type, copied from the central web service. The id is the service's id and is never
 * generated here.
 */
@Entity
@Table(name = "tipo_dcto")
public class TipoDcto implements Serializable {
    /**
     * With no generator, the id must be assigned before the row is saved, and a Byte only holds
     * values from -128 to 127.
     */
    @Id
    @Column(name = "tdcId")
    private Byte id;

    /**
     * A numeric code, kept apart from the text abbreviation below.
     */
    @Column(name = "tdcCode")
    private Integer code;

    @Column(name = "tdcAbbr")
    private String abbr;

    @Column(name = "tdcName")
    private String name;

    @Override
    public String toString() {
        return "TipoDcto{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TipoDcto that = (TipoDcto) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Byte getId() {
        return id;
    }

    public void setId(Byte id) {
        this.id = id;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getAbbr() {
        return abbr;
    }

    public void setAbbr(String abbr) {
        this.abbr = abbr;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
