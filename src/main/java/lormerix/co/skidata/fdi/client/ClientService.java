/*
 * Moves parking data between local repositories and a remote web service: it pushes unsent parking
 * entries and transactions, pulls invoice data and updated client data back, mirrors document
 * types, and answers local lookups by ticket or document. Every remote call first runs getToken,
 * which keeps one login token in the static TransmitterApp.tokenDao shared by all methods and
 * renews it shortly before it expires. Remote failures are caught and logged per call. A record is
 * marked transmitted only after the send reports success, so unsent rows are picked up again on a
 * later run.
 */
package lormerix.co.skidata.fdi.client;

import lormerix.co.skidata.fdi.TransmitterApp;
import lormerix.co.skidata.fdi.beans.CurrencyAmount;
import lormerix.co.skidata.fdi.beans.Customer;
import lormerix.co.skidata.fdi.beans.Device;
import lormerix.co.skidata.fdi.beans.Discount;
import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.beans.ParkingInput;
import lormerix.co.skidata.fdi.beans.ParkingItem;
import lormerix.co.skidata.fdi.beans.Payment;
import lormerix.co.skidata.fdi.beans.ReplaceCode;
import lormerix.co.skidata.fdi.beans.ServiceUser;
import lormerix.co.skidata.fdi.beans.TipoDcto;
import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.beans.TransactionDataDiscount;
import lormerix.co.skidata.fdi.dao.api.BasicResponseDao;
import lormerix.co.skidata.fdi.dao.api.ClienteDao;
import lormerix.co.skidata.fdi.dao.api.CurrencyAmountDao;
import lormerix.co.skidata.fdi.dao.api.DiscountDao;
import lormerix.co.skidata.fdi.dao.api.ItemDao;
import lormerix.co.skidata.fdi.dao.api.ParameterDao;
import lormerix.co.skidata.fdi.dao.api.ParkingInputDao;
import lormerix.co.skidata.fdi.dao.api.ParkingItemDao;
import lormerix.co.skidata.fdi.dao.api.ParkingUpdatedDao;
import lormerix.co.skidata.fdi.dao.api.PaymentDao;
import lormerix.co.skidata.fdi.dao.api.TipoDctoDao;
import lormerix.co.skidata.fdi.dao.api.TransactionDao;
import lormerix.co.skidata.fdi.dao.security.TokenDao;
import lormerix.co.skidata.fdi.dao.security.UserDao;
import lormerix.co.skidata.fdi.pl.beans.Gf;
import lormerix.co.skidata.fdi.pl.repos.GfRepo;
import lormerix.co.skidata.fdi.repos.ParkingInputRepo;
import lormerix.co.skidata.fdi.repos.PaymentRepo;
import lormerix.co.skidata.fdi.repos.ReplaceCodeRepo;
import lormerix.co.skidata.fdi.repos.ServiceUserRepo;
import lormerix.co.skidata.fdi.repos.TipoDctoRepo;
import lormerix.co.skidata.fdi.repos.TransactionDataDiscountRepo;
import lormerix.co.skidata.fdi.repos.TransactionDataRepo;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URISyntaxException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@PropertySource("file:./config/service.properties")
public class ClientService {

	@Autowired
	private TransactionDataDiscountRepo transactionDataDiscountRepo;

	@Autowired
	private Environment env;

	@Autowired
	private ParkingInputRepo parkingInputRepo;

	@Autowired
	private TransactionDataRepo transactionDataRepo;

	@Autowired
	private ServiceUserRepo serviceUserRepo;

	@Autowired
	private ClientAPI clientAPI;

	@Autowired
	private GfRepo gfRepo;

	@Autowired
	private PaymentRepo paymentRepo;

	@Autowired
	private ReplaceCodeRepo replaceCodeRepo;

	@Autowired
	private TipoDctoRepo tipoDctoRepo;

	/**
	 * Renders the date as ISO-8601 text with the offset of the JVM default zone; null stays null,
	 * so optional timestamps pass through unchanged.
	 */
	private static String formatOffsetDate(java.util.Date date) {
		return (date == null) ? null
				: date.toInstant().atZone(ZoneId.systemDefault()).toOffsetDateTime().toString();
	}

    /**
     * Copies id, amount and description into the transfer object; a null discount maps to null, so
     * items without a discount carry no discount object.
     */
    private static DiscountDao toDiscountDao(Discount discount) {
        if (discount == null) {
            return null;
        }
        DiscountDao dao = new DiscountDao();
        dao.setId(discount.getId());
        dao.setAmount(discount.getAmount());
        dao.setDescription(discount.getDescription());
        return dao;
	}
	/**
	 * Copies the parking details field by field and turns entry time and paid-until into offset
	 * date strings; null input yields null.
	 */
	private static ParkingItemDao toParkingItemDao(ParkingItem parkingItem) {
        if (parkingItem == null) {
            return null;
        }
        ParkingItemDao dao = new ParkingItemDao();
        dao.setEntryAreaId(parkingItem.getEntryAreaId());
        dao.setEntryAreaName(parkingItem.getEntryAreaName());
        dao.setDeviceId(parkingItem.getDeviceId());
        dao.setEntryDeviceName(parkingItem.getEntryDeviceName());
        dao.setEntryTime(formatOffsetDate(parkingItem.getEntryTime()));
        dao.setPaidUntil(formatOffsetDate(parkingItem.getPaidUntil()));
		dao.setTicketId(parkingItem.getTicketId());
		dao.setTicketType(parkingItem.getTicketType());
		dao.setTariffId(parkingItem.getTariffId());
		dao.setTariffName(parkingItem.getTariffName());
		return dao;
	}

	/**
	 * Logs in again only when no token exists or the current one expires within ten seconds;
	 * otherwise it does nothing. Example: a token valid until 10:00:00 is reused while the clock
	 * is before 09:59:50 and replaced from 09:59:50 on.
	 */
	private void getToken(String endpoint) throws ParseException, URISyntaxException, IOException,
			NoSuchAlgorithmException, InterruptedException, KeyManagementException {
		boolean has = false;
		if (TransmitterApp.tokenDao != null) {
			java.util.Date now = new java.util.Date();
			java.util.Date until = TransmitterApp.tokenDao.getDateTill();
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(until);
			calendar.add(Calendar.SECOND, -10); // 10 sec antes para reobtener
			until = calendar.getTime();
			if (until.compareTo(now) > 0) {
				has = true;
			}
		}
		if (!has) {
			String strFacility = env.getProperty("ws.user.facility");
			String password = env.getProperty("ws.user.password");
			UserDao userDao = new UserDao();
			// The facility property must be an integer; a missing or non-numeric value makes
			// parseInt throw, and every caller catches and logs that.
			userDao.setFacility(Integer.parseInt(strFacility));
			userDao.setPassword(password);
			// A null answer from the login call is stored as it is, which is why each caller
			// checks tokenDao for null afterwards.
			TokenDao tokenDao = clientAPI.getToken(endpoint + "/security/login" , userDao);
			TransmitterApp.tokenDao = tokenDao;
		}
	}

	@Transactional
	public void sendParkingInputs() {
		// At most ten untransmitted inputs of type 1 are taken per run, so a large backlog drains
		// over several runs.
		List<ParkingInput> parkingInputList = this.parkingInputRepo.findTop10ByTransmittedAndType(false, (byte) 1);
		for (ParkingInput parkingInput : parkingInputList) {
			ParkingInputDao parkingInputDao = new ParkingInputDao();
			parkingInputDao.setId(parkingInput.getId());
			parkingInputDao.setDate(formatOffsetDate(parkingInput.getDate()));
			parkingInputDao.setCarDate(formatOffsetDate(parkingInput.getCarDate()));
			parkingInputDao.setCarFacility(parkingInput.getCarFacility());
			parkingInputDao.setCarNum(parkingInput.getCarNum());
			parkingInputDao.setParkId(parkingInput.getParkId());
			parkingInputDao.setParkName(parkingInput.getParkName());
			parkingInputDao.setColumnId(parkingInput.getColumnId());
			parkingInputDao.setColumnName(parkingInput.getColumnName());
			// Each input goes out in its own request. A failure only skips that input, which stays
			// untransmitted and is sent again on a later run.
			boolean sended = false;
			String endpoint = env.getProperty("ws.endpoint");
			try {
				this.getToken(endpoint);
				if (TransmitterApp.tokenDao == null) {
					throw new RuntimeException("No se pudo obtener token");
				}
				String url = endpoint + "/parking/input";
				sended = clientAPI.sendParkingInput(url, TransmitterApp.tokenDao.getKey(), parkingInputDao);
			} catch (Exception ex) {
				TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
			}
			if (sended) {
				parkingInput.setTransmitted(true);
				this.parkingInputRepo.save(parkingInput);
			}
		}
	}

	@Transactional
	public ServiceUser findClienteByDcto(String codeTipoDcto, String nroDcto) {
		// The local table is checked first. The remote service is asked only on a miss, and a
		// client it finds is stored locally for later lookups.
		ServiceUser serviceUser = serviceUserRepo.findByTipoDctoAbbrAndNroDcto(codeTipoDcto, nroDcto);
		if (serviceUser == null) {
			String endpoint = env.getProperty("ws.endpoint");
			try {
				this.getToken(endpoint);
				if (TransmitterApp.tokenDao == null) {
					throw new RuntimeException("No se pudo obtener token");
				}
				String url = endpoint + "/client/find?tipoDcto=" + codeTipoDcto + "&nroDcto=" + nroDcto;
				JSONObject clientObj = clientAPI.findClient(url, TransmitterApp.tokenDao.getKey());
                // If no local document type has this abbreviation, the new user is saved with a
                // null type.
                TipoDcto tipoDcto = tipoDctoRepo.findTop1ByAbbr(codeTipoDcto);
				// The service signals "not found" with a JSON null id, in which case nothing is
				// saved and null is returned. nroDcto, nombre and apellido are required by
				// getString, while razonSocial and email default to null.
				if (!JSONObject.NULL.equals(clientObj.get("id"))) {
					serviceUser = new ServiceUser();
					serviceUser.setTipoDcto(tipoDcto);
					serviceUser.setNroDcto(clientObj.getString("nroDcto"));
					serviceUser.setNombres(clientObj.getString("nombre"));
					serviceUser.setLastName(clientObj.getString("apellido"));
					serviceUser.setBillName(clientObj.optString("razonSocial", null));
					serviceUser.setEmail(clientObj.optString("email", null));
					this.serviceUserRepo.save(serviceUser);
				}
			} catch (Exception ex) {
				// On any failure, including a missing required field, the method returns the null
				// it found locally.
				TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
			}
		}
		return serviceUser;
	}

	@Transactional
	public void getInvoiceData() {
		JSONArray ids = new JSONArray();
		// Up to ten pending transaction IDs are collected into one batch request; when none are
		// pending, no request is made.
		List<Integer> list = transactionDataRepo.findPendingData(10);
		for (Integer id : list) {
			ids.put(id);
		}
		JSONArray response = new JSONArray();
		if (!ids.isEmpty()) {
			String endpoint = env.getProperty("ws.endpoint");
			try {
				this.getToken(endpoint);
				if (TransmitterApp.tokenDao == null) {
					throw new RuntimeException("No se pudo obtener token");
				}
				String url = endpoint + "/parking/invoices/info";
				response =  clientAPI.getInfoInvoces(url, TransmitterApp.tokenDao.getKey(), ids);
			} catch (Exception ex) {
				TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
			}
		}
		// If the request failed, response stays empty and no record changes.
		for (int i = 0; i < response.length(); i++) {
			JSONObject object = response.getJSONObject(i);
			int id = object.getInt("id");
			// IDs in the answer that have no local row are ignored.
			Optional<TransactionData> transactionDataOpt = transactionDataRepo.findById(id);
			if (transactionDataOpt.isPresent()) {
				TransactionData transactionData = transactionDataOpt.get();
				// Each field is written only when present, and cufe and externalPdf also only when
				// not JSON null, so a partial answer never clears values already stored.
				if (object.has("invoiceNum")) {
					transactionData.setNroFactura(BigInteger.valueOf(object.getLong("invoiceNum")));
				}
				if (object.has("cufe")) {
					Object cufe = object.get("cufe");
					if (cufe != JSONObject.NULL) {
						transactionData.setCufe(object.getString("cufe"));
					}
				}
				if (object.has("externalPdf")) {
					Object pdf = object.get("externalPdf");
					if (pdf != JSONObject.NULL) {
						transactionData.setExternalPdf(object.getString("externalPdf"));
					}
				}
				transactionDataRepo.save(transactionData);
			}
		}
	}

	 /**
	  * Writes two uppercase hex digits per byte, so {0x0A, 0xFF} gives "0AFF"; masking with 0xFF
	  * turns the signed byte into the range 0 to 255.
	  */
	 private String byteArrayToHexString(byte[] bytes) {
     	StringBuilder hexString = new StringBuilder(2 * bytes.length);
     	for (byte b : bytes) {
         	hexString.append(String.format("%02X", 0xFF & b));
     	}
     	return hexString.toString();
 	 }

	@Transactional
	public void sendTransactions(boolean type)
	{
        // The query receives a limit of ten and a time fifteen seconds before now.
        java.util.Date now = new java.util.Date();
        java.util.Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        calendar.add(Calendar.SECOND, -15);
		List<TransactionData> transactions = this.transactionDataRepo.findPendingTransmition(10, calendar.getTime());
		for (TransactionData transactionData : transactions)
		{
			Device device = transactionData.getSession().getDevice();
			// Errors outside the try blocks below are not caught, so they end the whole run.
			List<Gf> gfs = this.gfRepo.findByIdDateAndIdDeviceId(transactionData.getTimeStamp(), device.getPlId());
			// When the first matching Gf row is canceled, the transaction is saved as canceled and
			// skipped in this run without a request.
			if (!gfs.isEmpty()) {
				Gf gf = gfs.get(0);
				if (gf.getCanceled()) {
					transactionData.setCanceled(true);
					this.transactionDataRepo.save(transactionData);
					continue;
				}
			}
			TransactionDao transactionDao = new TransactionDao();
			transactionDao.setId(transactionData.getId());
			transactionDao.setReferenceId(byteArrayToHexString(transactionData.getReferenceId()));
			Customer customer = transactionData.getCustomer();
			List<Item> items = transactionData.getItems();
			// Client data is attached only when the external ID is set and names a stored user;
			// the ID must be numeric for Integer.valueOf.
			if (customer.getExternalId() != null) {
				int clientId = Integer.valueOf(customer.getExternalId());
				Optional<ServiceUser> optServiceUser = this.serviceUserRepo.findById(clientId);
				if (optServiceUser.isPresent()) {
					ServiceUser serviceUser = optServiceUser.get();
					ClienteDao clienteDao = new ClienteDao();
					clienteDao.setId(serviceUser.getId());
					// A user stored without a document type goes out with none.
					if (serviceUser.getTipoDcto() != null) {
						// The byte-sized type ID is widened to short for the payload.
						clienteDao.setTipoDcto((short) serviceUser.getTipoDcto().getId().byteValue());
					}
					clienteDao.setNroDcto(serviceUser.getNroDcto());
					clienteDao.setNombre(serviceUser.getNombres());
					clienteDao.setApellido(serviceUser.getLastName());
					clienteDao.setRazonSocial(serviceUser.getBillName());
					clienteDao.setEmail(serviceUser.getEmail());
					transactionDao.setClienteDao(clienteDao);
				}
			}
			transactionDao.setCancelled(transactionData.getCanceled());
			transactionDao.setDate(formatOffsetDate(transactionData.getTimeStamp()));
			transactionDao.setDevice(device.getFiscalName());
			transactionDao.setReference(transactionData.getInvoiceNumber());
			// An invoice number of zero counts as absent and is not sent.
			if (transactionData.getNroFactura() != null && transactionData.getNroFactura().longValue() != 0L) {
				transactionDao.setNroFactura(transactionData.getNroFactura().longValue());
			}
			List<ItemDao> itemsDao = new ArrayList<ItemDao>();
			for (Item item : items) {
				// Only items of type 1 go into the payload; items of every other type are dropped.
				if (item.getItemType().intValue() != 1) {
					continue;
				}
				// A zero unit price with a nonzero total takes the total, so the unit price and
				// the tax split below are not zero.
				if (item.getTotalPrice().doubleValue() != 0 && item.getUnitPrice().doubleValue() == 0) {
					item.setUnitPrice(item.getTotalPrice());
				}
				ItemDao itemDao = new ItemDao();
				itemDao.setId(item.getId());
				itemDao.setDiscount(this.toDiscountDao(item.getDiscount()));
				itemDao.setParkingItem(this.toParkingItemDao(item.getParkingItem()));
				// The item ID must parse as an integer. A nonzero ID is replaced by the code
				// stored under that ID when such a row exists; otherwise the ID itself is sent.
				String code = item.getStrId();
				int intCode = Integer.parseInt(item.getStrId());
				if (intCode != 0) {
					Optional<ReplaceCode> optReplaceCode = this.replaceCodeRepo.findById(intCode);
					if (optReplaceCode.isPresent()) {
						ReplaceCode replaceCode = optReplaceCode.get();
						code = replaceCode.getReplaceId();
					}
				} else { // Si no tiene code se asigna el numero de parking
					ParkingItem pi = item.getParkingItem();
					Optional<ReplaceCode> optReplaceCode = this.replaceCodeRepo.findById(1);
					if (optReplaceCode.isPresent()) {
						ReplaceCode replaceCode = optReplaceCode.get();
						// Replacement row 1 holds a JSON object keyed by entry area ID, so
						// {"A":"X"} maps area A to code X; a missing key makes getString throw.
						JSONObject parks = new JSONObject(replaceCode.getReplaceId());
						code = parks.getString(pi.getEntryAreaId());
					}
				}
				itemDao.setCode(code);
				itemDao.setName(item.getName());
				itemDao.setQuantity((short) item.getQuantity().intValue());
				itemDao.setTaxName(item.getTaxName());
				// With type false the stored base and tax totals are sent; with type true both are
				// derived from the unit price.
				if (type == false) {
					itemDao.setTaxBase(item.getTotalPriceBaseTax().doubleValue());
					itemDao.setTaxValue(item.getTotalPriceTax().doubleValue());
				} else {
					double unitp = item.getUnitPrice().doubleValue();
					float pimp = item.getTax();
					// The tax is backed out of a gross unit price, the base is rounded to cents,
					// and the tax is the remainder. Example: unit price 1000 at 19% gives
					// 840.336…, rounded to 840.34, with about 159.66 as tax.
					double base = unitp / (1 + (pimp / 100.0));
					base = Math.round(base * 100);
					base = base / 100;
					double imp = unitp - base;
					itemDao.setTaxBase(base);
					itemDao.setTaxValue(imp);					
				}
				itemDao.setTaxPercent(item.getTax());
				itemDao.setTotalPrice(item.getTotalPrice().doubleValue());
				itemDao.setUnitPrice(item.getUnitPrice().doubleValue());
				itemsDao.add(itemDao);
			}
			transactionDao.setItems(itemsDao);

			List<DiscountDao> discounts = new ArrayList<>();
			// Transaction-level discounts come from a separate table and are sent alongside the
			// per-item discounts.
			for (TransactionDataDiscount discount : this.transactionDataDiscountRepo
					.findByIdTransactionId(transactionData.getId())) {
				discounts.add(this.toDiscountDao(discount.getDiscount()));
			}
			transactionDao.setDiscounts(discounts);

			List<PaymentDao> paymentDaos = new ArrayList<PaymentDao>();
			List<Payment> payments = this.paymentRepo.findByTransactionDataId(transactionData.getId());
			for (Payment payment : payments) {
				PaymentDao paymentDao = new PaymentDao();
				paymentDao.setId(payment.getId());
				paymentDao.setName(payment.getName());
				paymentDao.setType(payment.getType());
				paymentDao.setAmount(payment.getAmount().doubleValue());

				CurrencyAmount currencyAmount = payment.getCurrencyAmount();
				// The foreign-currency part is optional and is sent only when present.
				if (currencyAmount != null) {
					CurrencyAmountDao currencyAmountDao = new CurrencyAmountDao();
					currencyAmountDao.setId(currencyAmount.getId());
					currencyAmountDao.setAmount(currencyAmount.getAmount());
					currencyAmountDao.setCurrency(currencyAmount.getCurrency());
					paymentDao.setCurrencyAmount(currencyAmountDao);
				}
				paymentDaos.add(paymentDao);
			}
			transactionDao.setPayments(paymentDaos);

			// Transmitted is set only after the service confirms the send, so failed sends stay
			// pending for a later run.
			boolean sended = false;
			String endpoint = env.getProperty("ws.endpoint");
			try {
				this.getToken(endpoint);
				if (TransmitterApp.tokenDao == null) {
					throw new RuntimeException("No se pudo obtener token");
				}
				String url = endpoint + "/parking/transaction";
				sended = clientAPI.sendTransactionData(url, TransmitterApp.tokenDao.getKey(), transactionDao);
			} catch (Exception ex) {
				TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
			}
			if (sended) {
				transactionData.setTransmited(true);
				this.transactionDataRepo.save(transactionData);
			}
		}
	}

	@Transactional(readOnly = true)
	public BasicResponseDao findUserTicket(String ticket) {
		BasicResponseDao basicResponseDao = new BasicResponseDao();
		basicResponseDao.setId(0);
		basicResponseDao.setMessage("No Exist");
		// Only 23-character tickets are parsed. Characters 8 to 16 hold the park ID, characters 17
		// to 22 hold the card number, and the date comes from the same string. Other lengths
		// answer id 0 with "No Exist". Non-digit characters in those ranges make Integer.valueOf
		// throw.
		if (ticket.length() == 23) {
			String strParkId = ticket.substring(8, 17);
			String strCardNum = ticket.substring(17);
			java.util.Date cardDate = ParkingInputDao.getDateFromTicket(ticket);
			int parkId = Integer.valueOf(strParkId);
			int cardNum = Integer.valueOf(strCardNum);
			// Only the newest input by date for that card is checked. The answer is "Exist" with
			// the user ID only when a user is linked to it.
			ParkingInput parkingInput = parkingInputRepo.findTop1ByCarDateAndCarFacilityAndCarNumOrderByDateDesc(
					cardDate, parkId, cardNum);
			if (parkingInput != null) {
				ServiceUser serviceUser = parkingInput.getServiceUser();
				if (serviceUser != null) {
					basicResponseDao.setId(serviceUser.getId());
					basicResponseDao.setMessage("Exist");
				}
			}
		}
		return basicResponseDao;
	}

	@Transactional
	public void syncParameter() {
		ParameterDao parameterDao;
		String endpoint = env.getProperty("ws.endpoint");
		// Any failure while fetching parameters ends the sync before local data is touched.
		try {
			this.getToken(endpoint);
			if (TransmitterApp.tokenDao == null) {
				throw new RuntimeException("No se pudo obtener token");
			}
			String url = endpoint + "/parameter";
			parameterDao = clientAPI.getParameter(url, TransmitterApp.tokenDao.getKey());
		} catch (Exception ex) {
			TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
			return;
		}
		if (parameterDao != null) {
			if (parameterDao.getTiposDcto() != null) {
				List<TipoDctoDao> tipoDctoDaos = parameterDao.getTiposDcto();

				// IDs are validated first. Each must be non-null and fit in a byte, and none may
				// repeat; otherwise an IllegalArgumentException leaves the method before any save.
				// LinkedHashMap keeps the order in which the types were received.
				Map<Byte, TipoDctoDao> received = new LinkedHashMap<>();
				for (TipoDctoDao dao : tipoDctoDaos) {
					if (dao == null || dao.getId() == null || dao.getId().shortValue() < Byte.MIN_VALUE
							|| dao.getId().shortValue() > Byte.MAX_VALUE) {
						throw new IllegalArgumentException("Tipo de documento con ID invalido para fdi.model");
					}
					byte id = dao.getId().byteValue();
					if (received.putIfAbsent(id, dao) != null) {
						throw new IllegalArgumentException("Tipo de documento con ID duplicado: " + id);
					}
				}

				List<TipoDcto> current = tipoDctoRepo.findAll();
				Map<Byte, TipoDcto> byId = new HashMap<>();
				for (TipoDcto tipo : current) {
					byId.put(tipo.getId(), tipo);
				}

				// Existing rows are updated in place and unknown IDs are created. The remote
				// codeDian goes into code and the remote code into abbr. Example: local {1,2,3}
				// with received {2,4} updates 2, creates 4, then deletes 1 and 3.
				List<TipoDcto> updated = new ArrayList<>();
				for (Map.Entry<Byte, TipoDctoDao> entry : received.entrySet()) {
					TipoDcto tipo = byId.get(entry.getKey());
					if (tipo == null) {
						tipo = new TipoDcto();
						tipo.setId(entry.getKey());
					}
					TipoDctoDao dao = entry.getValue();
					tipo.setCode(dao.getCodeDian());
					tipo.setAbbr(dao.getCode());
					tipo.setName(dao.getName());
					updated.add(tipo);
				}
				tipoDctoRepo.saveAll(updated);

				// Deletion runs after the save and removes every local type whose ID was not
				// received, so an empty received list clears the table.
				List<TipoDcto> removed = new ArrayList<>();
				for (TipoDcto tipo : current) {
					if (!received.containsKey(tipo.getId())) {
						removed.add(tipo);
					}
				}
				tipoDctoRepo.deleteAll(removed);
			}
		}
	}

	@Transactional
	public void getUpdatedInputs() {
		// If fetching fails, the list stays empty and the loop does nothing.
		List<ParkingUpdatedDao> puds = new ArrayList<>();
		String endpoint = env.getProperty("ws.endpoint");
		try {
			this.getToken(endpoint);
			if (TransmitterApp.tokenDao == null) {
				throw new RuntimeException("No se pudo obtener token");
			}
			String url = endpoint + "/client/pending/inputs";
			puds = clientAPI.findUpdatedInputs(url, TransmitterApp.tokenDao.getKey());
		} catch (Exception ex) {
			TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
		}
		for (ParkingUpdatedDao pud : puds) {
			// Inputs unknown locally are skipped and are not acknowledged to the service.
			Optional<ParkingInput> optParkingInput = this.parkingInputRepo.findById(pud.getId());
			if (optParkingInput.isPresent()) {
				ParkingInput parkingInput = optParkingInput.get();
				ServiceUser serviceUser = serviceUserRepo.findByTipoDctoAbbrAndNroDcto(pud.getTipoDcto(),
						pud.getNroDcto());
				// A user is matched by document type abbreviation and number, or created if none
				// matches. Name, billing name and email are then overwritten with the remote
				// values.
				if (serviceUser == null) {
					TipoDcto tipoDcto = tipoDctoRepo.findTop1ByAbbr(pud.getTipoDcto());
					serviceUser = new ServiceUser();
					serviceUser.setTipoDcto(tipoDcto);
					serviceUser.setNroDcto(pud.getNroDcto());
				}
				serviceUser.setNombres(pud.getNombre());
				serviceUser.setLastName(pud.getApellidos());
				serviceUser.setBillName(pud.getRsocial());
				serviceUser.setEmail(pud.getEmail());
				this.serviceUserRepo.save(serviceUser);
				parkingInput.setServiceUser(serviceUser);
				this.parkingInputRepo.save(parkingInput);
				// The service is told the input was handled only after the local save. If that
				// call fails, the local change stays and the error is only logged.
				try {
					this.getToken(endpoint);
					if (TransmitterApp.tokenDao == null) {
						throw new RuntimeException("No se pudo obtener token");
					}
					String url = endpoint + "/client/input/update/" + Integer.toString(pud.getId());
					clientAPI.updateParkingInput(url, TransmitterApp.tokenDao.getKey());
				} catch (Exception ex) {
					TransmitterApp.logger.error(ex.getClass().toString() + ": " + ex.getMessage());
				}
			}
		}
	}
}
