/*
 * Plain bean pairing a facility number with a password for login; the getters return exactly what
 * the setters stored.
 */
package lormerix.co.skidata.fdi.dao.security;

/**
 * Credentials sent to the web service's login.
 */
public class UserDao {

    private Integer facility;
    private String password;

    public Integer getFacility() {
        return this.facility;
    }

    public void setFacility(final Integer facility) {
        this.facility = facility;
    }

    public String getPassword() {
        return this.password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }
}
