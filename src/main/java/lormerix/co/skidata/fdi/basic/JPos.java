/*
 * Describes an invoice numbering resolution: prefix, resolution number, valid dates as strings,
 * and the numeric range invoiceFrom to invoiceUntil with the current invoice number. The class
 * enforces no relation among these values, such as the current number lying inside the range or
 * the dates being ordered.
 */
package lormerix.co.skidata.fdi.basic;

public class JPos {
    private String resolutionPre, resolutionNumber, dateFrom, dateUntil;
    /**
     * Long wrappers, so each bound can be null when unset; any comparison must handle that before
     * unboxing.
     */
    private Long invoiceFrom, invoiceUntil, currentInvoice;

    public String getResolutionPre() {
        return resolutionPre;
    }

    public void setResolutionPre(String resolutionPre) {
        this.resolutionPre = resolutionPre;
    }

    public String getResolutionNumber() {
        return resolutionNumber;
    }

    public void setResolutionNumber(String resolutionNumber) {
        this.resolutionNumber = resolutionNumber;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateUntil() {
        return dateUntil;
    }

    public void setDateUntil(String dateUntil) {
        this.dateUntil = dateUntil;
    }

    public Long getInvoiceFrom() {
        return invoiceFrom;
    }

    public void setInvoiceFrom(Long invoiceFrom) {
        this.invoiceFrom = invoiceFrom;
    }

    public Long getInvoiceUntil() {
        return invoiceUntil;
    }

    public void setInvoiceUntil(Long invoiceUntil) {
        this.invoiceUntil = invoiceUntil;
    }

    public Long getCurrentInvoice() {
        return currentInvoice;
    }

    public void setCurrentInvoice(Long currentInvoice) {
        this.currentInvoice = currentInvoice;
    }
}
