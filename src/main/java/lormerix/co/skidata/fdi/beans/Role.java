/*
 * Maps rows of user_role to an entity whose whole identity is an embedded composite RoleId key;
 * the class holds no other state.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.EmbeddedId;
import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.io.Serializable;
import java.util.Objects;

@Entity
@Table(name = "user_role")
public class Role implements Serializable
{
    /**
     * equals, hashCode and toString all delegate to this key, so their behaviour depends on
     * RoleId's own implementations of those methods.
     */
    @EmbeddedId
    private RoleId id;

    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass() != o.getClass() ) return false;

        Role role = (Role) o;
        return Objects.equals(id, role.id);
    }

    @Override
    public String toString() {
        return "Role{" +
               "id=" + id +
               '}';
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }

    public RoleId getId()
    {
        return id;
    }

    public void setId(RoleId id)
    {
        this.id = id;
    }
}
