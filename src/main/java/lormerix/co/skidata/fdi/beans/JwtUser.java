/*
 * JPA entity mapping a login user name to the JwtUser table under a generated id; equality and
 * hashing use only that id.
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
 * A user of the service's own login.
 */
@Entity
@Table(name = "JwtUser")
public class JwtUser implements Serializable {
    /**
     * Null until the row is inserted, so unsaved users all compare equal.
     */
    @Id
    @Column(name = "jwtId")
    @GeneratedValue(strategy = GenerationType.IDENTITY)
    private Integer id;

    /**
     * No uniqueness on the name is declared here.
     */
    @Column(name = "jwtUser")
    private String user;

    @Override
    public String toString() {
        return "JwtUser{" + "id=" + id + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        JwtUser that = (JwtUser) o;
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

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
