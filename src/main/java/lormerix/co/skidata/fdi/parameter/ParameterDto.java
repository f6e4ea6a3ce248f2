package lormerix.co.skidata.fdi.parameter;

import lormerix.co.skidata.fdi.pl.targets.TaxTarget;

import java.util.List;

/**
 * What GET /parameters answers: the document types, the tax classes and the files url. The setters
 * store the given lists by reference.
 */
public class ParameterDto {

    private List<TipoDcto> tiposDcto;
    private List<TaxTarget> taxes;
    private String url;

    public List<TipoDcto> getTiposDcto() {
        return this.tiposDcto;
    }

    public void setTiposDcto(final List<TipoDcto> tiposDcto) {
        this.tiposDcto = tiposDcto;
    }

    public List<TaxTarget> getTaxes() {
        return this.taxes;
    }

    public void setTaxes(final List<TaxTarget> taxes) {
        this.taxes = taxes;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    /**
     * A document type as the pay station sees it. It is fixed when built.
     */
    public static class TipoDcto {

        private final Byte id;
        private final String abbr;
        private final String name;

        public TipoDcto(final Byte id, final String abbr, final String name) {
            this.id = id;
            this.abbr = abbr;
            this.name = name;
        }

        public Byte getId() {
            return this.id;
        }

        public String getAbbr() {
            return this.abbr;
        }

        public String getName() {
            return this.name;
        }
    }
}
