/*
 * Carries one client's identity and contact data as a plain bean: every getter returns exactly
 * what its setter stored, with no checks or conversions.
 */
package lormerix.co.skidata.fdi.dao.api;

/**
 * A client as sent to the web service and answered by /client/find. Every field is a wrapper
 * type or a String, so each stays null until set.
 */
public class ClienteDao {

    private Integer id;
    /**
     * Typed Short here, while ParkingUpdatedDao carries its tipoDcto as a String abbreviation, so
     * copying between the two is not a direct assignment.
     */
    private Short tipoDcto;
    private String nroDcto;
    private String nombre;
    private String apellido;
    private String razonSocial;
    private String email;
    private String toShow;

    public Integer getId() {
        return this.id;
    }

    /**
     * Any setter accepts null, which puts the field back in its unset state.
     */
    public void setId(final Integer id) {
        this.id = id;
    }

    public Short getTipoDcto() {
        return this.tipoDcto;
    }

    public void setTipoDcto(final Short tipoDcto) {
        this.tipoDcto = tipoDcto;
    }

    public String getNroDcto() {
        return this.nroDcto;
    }

    public void setNroDcto(final String nroDcto) {
        this.nroDcto = nroDcto;
    }

    public String getNombre() {
        return this.nombre;
    }

    public void setNombre(final String nombre) {
        this.nombre = nombre;
    }

    public String getApellido() {
        return this.apellido;
    }

    public void setApellido(final String apellido) {
        this.apellido = apellido;
    }

    public String getRazonSocial() {
        return this.razonSocial;
    }

    public void setRazonSocial(final String razonSocial) {
        this.razonSocial = razonSocial;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getToShow() {
        return this.toShow;
    }

    public void setToShow(final String toShow) {
        this.toShow = toShow;
    }
}
