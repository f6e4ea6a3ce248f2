/*
 * Maps a ws_user row of a Byte id and a name, compared and hashed by the id alone.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

/**
 * A user of the service's web service. The id is set by whoever writes the row.
 */
@Entity
@Table(name = "ws_user")
public class WsUser implements Serializable {
    /**
     * The id must be assigned before saving because no generator is declared; as a Byte it is
     * limited to -128 through 127.
     */
    @Id
    @Column(name = "wsuId")
    private Byte id;

    /**
     * The name takes no part in equals, so two objects with the same id and different names count
     * as equal.
     */
    @Column(name = "wsuName")
    private String name;

    @Override
    public String toString() {
        return "WsUser{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WsUser that = (WsUser) o;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
