/*
 * Maps a ws_token row keyed by a UUID alone, which decides equality, hashing and the text form.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Entity;
import jakarta.persistence.Id;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;
import java.util.UUID;

/**
 * A token given to a web-service user.
 */
@Entity
@Table(name = "ws_token")
public class WsToken implements Serializable {
    /**
     * No generator is declared, so a UUID must be set, for example with UUID.randomUUID(), before
     * the row is saved; until then two tokens with null ids compare equal.
     */
    @Id
    @Column(name = "wstId")
    private UUID id;

    @Override
    public String toString() {
        return "WsToken{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        WsToken that = (WsToken) o;
        return Objects.equals(id, that.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public UUID getId() {
        return id;
    }

    public void setId(UUID id) {
        this.id = id;
    }
}
