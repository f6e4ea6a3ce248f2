package lormerix.co.skidata.fdi.dao.api;

/**
 * Short answer with an id and a message. Both stay null until set.
 */
public class BasicResponseDao {

    private Integer id;
    private String message;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(final String message) {
        this.message = message;
    }
}
