/*
 * Holds an invoice number and its cufe value as two mutable string fields with plain getters and
 * setters.
 */
package lormerix.co.skidata.fdi.transactions.dao;

public class InvoiceDao {
	private String nroInvoice;
	private String cufe;

	public String getNroInvoice() {
		return nroInvoice;
	}

	public void setNroInvoice(String nroInvoice) {
		this.nroInvoice = nroInvoice;
	}

	public String getCufe() {
		return cufe;
	}

	public void setCufe(String cufe) {
		this.cufe = cufe;
	}

}
