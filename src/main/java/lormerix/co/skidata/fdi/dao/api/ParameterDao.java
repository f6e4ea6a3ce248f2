/*
 * Carries a list of TipoDctoDao. The setter keeps the list reference it is given, and the getter
 * returns null until the list is set.
 */
package lormerix.co.skidata.fdi.dao.api;

import java.util.List;

public class ParameterDao {
    private List<TipoDctoDao> tiposDcto;
    public List<TipoDctoDao> getTiposDcto() {
        return this.tiposDcto;
    }
    public void setTiposDcto(List<TipoDctoDao> tiposDcto) {
        this.tiposDcto = tiposDcto;
    }
}
