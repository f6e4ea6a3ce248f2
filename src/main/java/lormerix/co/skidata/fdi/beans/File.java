/*
 * JPA entity mapping a generated id and a text code to the Files table; equality and hashing use
 * only the id.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.GeneratedValue;
import jakarta.persistence.GenerationType;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * A file known by its code.
 */
@Entity
@Table(name = "Files")
public class File implements Serializable {
    /**
     * Generated by the database on insert, so it is null until then; unsaved files are equal to
     * one another.
     */
    @Id
    @Column(name = "filId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * No uniqueness is declared on this column here, so two rows may share a code.
     */
    @Column(name = "filCode")
    private String code;

    @Override
    public String toString() {
        return "File{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        File that = (File) o;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
