/*
 * Maps a ws_log row that holds only a database-generated Long id, which is used alone for
 * equality, hashing and the text form.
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
 * Log of a web-service call.
 */
@Entity
@Table(name = "ws_log")
public class WsLog implements Serializable {
    /**
     * A Long, while every other generated id in these beans is an Integer, so it counts up to
     * 9223372036854775807 rather than 2147483647.
     */
    @Id
    @Column(name = "wlgId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Long id;

    @Override
    public String toString() {
        return "WsLog{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WsLog that = (WsLog) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
