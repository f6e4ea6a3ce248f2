/*
 * REST entry points under /transaction that hand JSON bodies to TransactionService and wrap the
 * outcome in a 201 response. A session post is stored or updated through createSession. A sale
 * post goes through createTransactionData, and the record it returns supplies the CUFE and
 * auxiliary invoice number that are sent back to the caller.
 */
package lormerix.co.skidata.fdi.transactions;

import lormerix.co.skidata.fdi.basic.JSession;
import lormerix.co.skidata.fdi.basic.JTransactionData;
import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.dao.api.BasicResponseDao;
import lormerix.co.skidata.fdi.transactions.dao.InvoiceDao;
import lormerix.co.skidata.fdi.transactions.dao.ResponseTransactionDao;

import jakarta.servlet.http.HttpServletRequest;

import java.text.ParseException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/transaction")
public class TransacitionController {

	@Autowired
	private TransactionService transactionService;

	/**
	 * The body with id 0 and a fixed message is returned only when createSession returns normally.
	 * Any exception from the service propagates instead of producing this body.
	 */
	@PostMapping(value = "/session/save")
	public ResponseEntity<BasicResponseDao> saveSession(HttpServletRequest request, @RequestBody JSession jSession)
			throws ParseException {
		BasicResponseDao basicResponseDao = new BasicResponseDao();
		transactionService.createSession(jSession);
		basicResponseDao.setId(0);
		basicResponseDao.setMessage("Sesión almacenada correctamente");
		return new ResponseEntity<BasicResponseDao>(basicResponseDao, HttpStatus.CREATED);
	}

	@PostMapping(value = "/save")
	public ResponseEntity<ResponseTransactionDao> saveTransaction(HttpServletRequest request,
			@RequestBody JTransactionData jTransactionData) throws ParseException {
		// When the sale was already stored, the service returns the existing record. The reply
		// then carries the earlier CUFE and invoice number with the same 201 status.
		TransactionData transactionData = transactionService.createTransactionData(jTransactionData);
		InvoiceDao invoiceDao = new InvoiceDao();

		invoiceDao.setCufe(transactionData.getCufe());
		invoiceDao.setNroInvoice(transactionData.getAuxInvoiceNumber());

		ResponseTransactionDao response = new ResponseTransactionDao();

		response.setCode(0);
		response.setMessage("Transacción almacenada correctamente");
		response.setInvoiceDao(invoiceDao);

		return new ResponseEntity<ResponseTransactionDao>(response, HttpStatus.CREATED);
	}

}
