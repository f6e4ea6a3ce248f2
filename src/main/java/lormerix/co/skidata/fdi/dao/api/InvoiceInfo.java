/*
 * Holds one invoice's id, invoiceNum, pref, cufe and externalPdf as mutable properties with plain
 * getters and setters. Nothing here is validated or derived: each field starts as null, and each
 * setter stores its argument as given.
 */
package lormerix.co.skidata.fdi.dao.api;

public class InvoiceInfo {

    private Integer id;
    private Long invoiceNum;
    private String pref;
    private String cufe;
    private String externalPdf;

    public Integer getId() {
        return this.id;
    }

    public void setId(final Integer id) {
        this.id = id;
    }

    public Long getInvoiceNum() {
        return this.invoiceNum;
    }

    public void setInvoiceNum(final Long invoiceNum) {
        this.invoiceNum = invoiceNum;
    }

    public String getPref() {
        return this.pref;
    }

    public void setPref(final String pref) {
        this.pref = pref;
    }

    public String getCufe() {
        return this.cufe;
    }

    public void setCufe(final String cufe) {
        this.cufe = cufe;
    }

    public String getExternalPdf() {
        return this.externalPdf;
    }

    public void setExternalPdf(final String externalPdf) {
        this.externalPdf = externalPdf;
    }
}
