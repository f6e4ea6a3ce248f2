/*
 * Embeddable composite key of a user id and a role name. equals and hashCode compare both fields,
 * as JPA requires of an embedded key, so one user may hold many roles but each role only once.
 */
package lormerix.co.skidata.fdi.beans;

import jakarta.persistence.Column;
import jakarta.persistence.Embeddable;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of Role: a user (JwtUser id) and one of its roles.
 */
@Embeddable
public class RoleId implements Serializable {
    /**
     * Either part may be null; Objects.equals and Objects.hash treat null as a value, so two keys
     * with both parts null compare equal.
     */
    @Column(name = "rolUserId")
    private Integer userId;

    @Column(name = "rolName")
    private String role;

    @Override
    public String toString() {
        return "RoleId{" + "userId=" + userId + ", role=" + role + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RoleId that = (RoleId) o;
        return Objects.equals(userId, that.userId) &&
                Objects.equals(role, that.role);
    }

    @Override
    public int hashCode() {
        return Objects.hash(userId, role);
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }
}
