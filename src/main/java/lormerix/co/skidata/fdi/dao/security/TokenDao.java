package lormerix.co.skidata.fdi.dao.security;

import java.util.Date;

/**
 * Key given by the web service's login and the moment it stops being valid.
 */
public class TokenDao {

    private String key;
    private Date dateTill;

    public String getKey() {
        return this.key;
    }

    public void setKey(final String key) {
        this.key = key;
    }

    public Date getDateTill() {
        return this.dateTill;
    }

    public void setDateTill(final Date dateTill) {
        this.dateTill = dateTill;
    }
}
