/*
 * Holds the client data read back for a parking input as a plain bean; each getter returns exactly
 * what its setter stored, and nulls pass through unchanged.
 */
package lormerix.co.skidata.fdi.dao.api;

/**
 * A client registered on a parking input, as read from the web service. tipoDcto is the
 * abbreviation of the document type.
 */
public class ParkingUpdatedDao {

    private Integer id;
    /**
     * A String here, unlike the Short tipoDcto of ClienteDao, so moving a value between the two
     * classes needs a conversion.
     */
    private String tipoDcto;
    private String nroDcto;
    private String nombre;
    /**
     * apellidos and rsocial differ from ClienteDao's apellido and razonSocial, so a copy that
     * matches fields by name would skip them.
     */
    private String apellidos;
    private String rsocial;
    private String email;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getTipoDcto() {
        return this.tipoDcto;
    }

    public void setTipoDcto(final String tipoDcto) {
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

    public String getApellidos() {
        return this.apellidos;
    }

    public void setApellidos(final String apellidos) {
        this.apellidos = apellidos;
    }

    public String getRsocial() {
        return this.rsocial;
    }

    public void setRsocial(final String rsocial) {
        this.rsocial = rsocial;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }
}
