package lormerix.co.skidata.fdi.dao.api;

/**
 * A document type as the web service holds it: code is the abbreviation and codeDian the DIAN
 * code.
 */
public class TipoDctoDao {

    private Integer id;
    private String code;
    private Integer codeDian;
    private String name;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public String getCode() {
        return this.code;
    }

    public void setCode(final String code) {
        this.code = code;
    }

    public Integer getCodeDian() {
        return this.codeDian;
    }

    public void setCodeDian(final Integer codeDian) {
        this.codeDian = codeDian;
    }

    public String getName() {
        return this.name;
    }

    public void setName(final String name) {
        this.name = name;
    }
}
