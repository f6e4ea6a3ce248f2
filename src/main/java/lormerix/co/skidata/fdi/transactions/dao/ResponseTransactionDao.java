package lormerix.co.skidata.fdi.transactions.dao;

/**
 * Answer to a saved transaction: a code, a message and the invoice data.
 */
public class ResponseTransactionDao {

    private Integer code;
    private String message;
    private InvoiceDao invoiceDao;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public InvoiceDao getInvoiceDao() {
        return invoiceDao;
    }

    public void setInvoiceDao(InvoiceDao invoiceDao) {
        this.invoiceDao = invoiceDao;
    }
}
