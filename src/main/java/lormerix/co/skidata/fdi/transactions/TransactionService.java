/*
 * Persists sales and cash sessions posted by devices. Both public methods first resolve the Device
 * by its plId, creating it from the matching Ger record when absent, and then look up the Session
 * by sessName and device id. createTransactionData stores a new sale with its customer, items,
 * parking details, discounts and payments, or returns the stored one when the reference id and
 * timestamp already match. createSession creates or overwrites a session, and each public method
 * runs in one Spring transaction so its saves commit together.
 */
package lormerix.co.skidata.fdi.transactions;

import lormerix.co.skidata.fdi.basic.JCurrencyAmount;
import lormerix.co.skidata.fdi.basic.JCustomer;
import lormerix.co.skidata.fdi.basic.JDiscount;
import lormerix.co.skidata.fdi.basic.JItem;
import lormerix.co.skidata.fdi.basic.JParkingItem;
import lormerix.co.skidata.fdi.basic.JPayment;
import lormerix.co.skidata.fdi.basic.JSession;
import lormerix.co.skidata.fdi.basic.JTransactionData;
import lormerix.co.skidata.fdi.beans.CurrencyAmount;
import lormerix.co.skidata.fdi.beans.Customer;
import lormerix.co.skidata.fdi.beans.Device;
import lormerix.co.skidata.fdi.beans.Discount;
import lormerix.co.skidata.fdi.beans.EpiLog;
import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.beans.ParkingItem;
import lormerix.co.skidata.fdi.beans.Payment;
import lormerix.co.skidata.fdi.beans.Session;
import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.beans.TransactionDataDiscount;
import lormerix.co.skidata.fdi.beans.TransactionDataDiscountId;
import lormerix.co.skidata.fdi.beans.Un20Transaction;
import lormerix.co.skidata.fdi.client.siigo.ClientApi;
import lormerix.co.skidata.fdi.pl.beans.Ger;
import lormerix.co.skidata.fdi.pl.beans.Gf;
import lormerix.co.skidata.fdi.pl.repos.GerRepo;
import lormerix.co.skidata.fdi.pl.repos.GfRepo;
import lormerix.co.skidata.fdi.repos.CurrencyAmountRepo;
import lormerix.co.skidata.fdi.repos.CustomerRepo;
import lormerix.co.skidata.fdi.repos.DeviceRepo;
import lormerix.co.skidata.fdi.repos.DiscountRepo;
import lormerix.co.skidata.fdi.repos.EpiLogRepo;
import lormerix.co.skidata.fdi.repos.ItemRepo;
import lormerix.co.skidata.fdi.repos.ParkingInputRepo;
import lormerix.co.skidata.fdi.repos.PaymentRepo;
import lormerix.co.skidata.fdi.repos.ReplaceCodeRepo;
import lormerix.co.skidata.fdi.repos.ServiceUserRepo;
import lormerix.co.skidata.fdi.repos.SessionRepo;
import lormerix.co.skidata.fdi.repos.TransactionDataDiscountRepo;
import lormerix.co.skidata.fdi.repos.TransactionDataRepo;
import lormerix.co.skidata.fdi.repos.TransmitionLogRepo;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.json.JSONObject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@PropertySource(value = "file:./config/service.properties")
public class TransactionService {

	public static JSONObject token = null;

	@Autowired
	private Environment env;

	@Autowired

	private SessionRepo sessionRepo;

	@Autowired
	private CustomerRepo customerRepo;

	@Autowired
	private TransactionDataRepo transactionDataRepo;

	@Autowired
	private DiscountRepo discountRepo;

	@Autowired
	private TransactionDataDiscountRepo transactionDataDiscountRepo;

	@Autowired
	private ItemRepo itemRepo;

	@Autowired
	private CurrencyAmountRepo currencyAmountRepo;

	@Autowired
	private PaymentRepo paymentRepo;

	@Autowired
	private GfRepo gfRepo;

	@Autowired
	private ParkingInputRepo parkingInputRepo;

	@Autowired
	private ReplaceCodeRepo replaceCodeRepo;

	@Autowired
	private ClientApi clientApi;

	@Autowired
	private ServiceUserRepo serviceUserRepo;

	@Autowired
	private TransmitionLogRepo transmitionLogRepo;

	@Autowired
	private DeviceRepo deviceRepo;

	@Autowired
	private GerRepo gerRepo;

	@Autowired
	private EpiLogRepo epiLogRepo;

	/**
	 * Converts a hex string to bytes, two characters per byte, with the first character as the
	 * high nibble. For example, "1aFF" gives 1*16+10 = 26 and 15*16+15 = 255, which casts to the
	 * byte -1. The length must be even, because an odd length makes charAt(i + 1) run past the end
	 * and throw.
	 */
	private byte[] hexStringToByteArray(String s) {
		int len = s.length();
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			data[i / 2] = (byte) ((Character.digit(s.charAt(i), 16) << 4) + Character.digit(s.charAt(i + 1), 16));
		}
		return data;
	}

	/**
	 * The sale is saved before the discount loop because that loop reads transactionData.getId()
	 * to build each link key. Payments are saved after it, each pointing back at the stored sale.
	 * Under Spring's default rules an unchecked exception undoes every save made here, while the
	 * checked ParseException does not trigger a rollback.
	 */
	@Transactional
	public TransactionData createTransactionData(JTransactionData jTransactionData) throws ParseException {
		// Embebebidos
		JCustomer jCustomer = jTransactionData.getCustomer();
		List<JDiscount> jdiscounts = jTransactionData.getDiscounts();
		List<JItem> jitems = jTransactionData.getItems();
		List<JPayment> jpayments = jTransactionData.getPayments();

		// A new SimpleDateFormat is created per call because that class is not thread-safe. The
		// timestamp, entry time and paid-until values must follow this pattern, or parse throws
		// ParseException.
		final SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

		final Long sessName = jTransactionData.getSessName();

		final Short devId = Short.valueOf(jTransactionData.getDevId());

		// An unknown device is created on the fly from the Ger row with the same id, using its
		// name as both name and fiscal name. findById(...).get() throws NoSuchElementException
		// when no such Ger exists, which aborts the whole request.
		Device device = deviceRepo.findTop1ByPlId(devId);
		if (device == null) {
			Ger ger = gerRepo.findById(devId).get();
			device = new Device();
			device.setEnabled(Boolean.TRUE);
			device.setPlId(devId);
			device.setName(ger.getName());
			device.setPath(ger.getDomainDeviceName());
			device.setFiscalName(ger.getName());
			deviceRepo.save(device);
			// flush writes the new device before the session query below, which filters on
			// device.getId().
			deviceRepo.flush();
		}

		final Session session = sessionRepo.findTop1BySessNameAndDeviceId(BigInteger.valueOf(sessName), device.getId());

		final Date transactionDate = fullFormat.parse(jTransactionData.getTimestamp());

		final byte[] referenceId = this.hexStringToByteArray(jTransactionData.getReferenceId());

		// Duplicate detection compares the decoded reference bytes with the raw timestamp string,
		// not the parsed Date. The same instant written differently therefore counts as a
		// different sale.
		TransactionData transactionData = transactionDataRepo.findTop1ByReferenceIdAndTimestamp(referenceId,
				jTransactionData.getTimestamp());
		if (transactionData == null) {
			transactionData = new TransactionData();

			// Embebebidos setter
			Customer customer = new Customer();
			customer.setCity(jCustomer.getCity());
			customer.setName(jCustomer.getName());
			customer.setAddress1(jCustomer.getAddressLine1());
			customer.setAddress2(jCustomer.getAddressLine2());
			customer.setCountry(jCustomer.getCountry());
			customer.setTaxRegistrationNumber(jCustomer.getTaxRegistrationNumber());
			customer.setZipCode(jCustomer.getZipCode());
			customer.setExternalId(jCustomer.getExternalId());
			customerRepo.save(customer);

			transactionData.setCustomer(customer);

			transactionData.setSession(session);

			transactionData.setDuplicate(jTransactionData.getIsDuplicate());

			transactionData.setReferenceId(referenceId);
			transactionData.setInvoiceNumber(jTransactionData.getInvoiceNumber());
			transactionData.setTimeStamp(transactionDate);
			transactionData.setTransmited(Boolean.TRUE);

			// Check if logs exist is gf user and canceled
			final List<Gf> gfs = gfRepo.findByIdDateAndIdDeviceId(transactionData.getTimeStamp(), device.getPlId());

			// Only the first matching Gf row is consulted for the canceled flag. With no match,
			// the sale is stored as not canceled.
			if (!gfs.isEmpty()) {
				final Gf gf = gfs.get(0);
				transactionData.setCanceled(gf.getCanceled());
			} else {
				transactionData.setCanceled(Boolean.FALSE);
			}

			transactionData.setSaveTime(new Date());

		} else {
			// A repost of a stored sale (same reference and timestamp) adds no items, discounts or
			// payments.
			return transactionData;
		}

		// Items are built in input order. An item with its own discount gets a separately saved
		// Discount, and any item of type 1 clears the transmited flag for the whole sale.
		for (final JItem jitem : jitems) {
			Discount discount = null;
			final JDiscount jDiscount = jitem.getDiscount();
			if (jDiscount != null) {
				discount = new Discount();
				discount.setDescription(jDiscount.getDescription());
				discount.setAmount(BigDecimal.valueOf(jDiscount.getAmount().doubleValue()));
				discountRepo.save(discount);
			}

			final Item item = new Item();
			item.setDescription(jitem.getDescription());
			item.setName(jitem.getName());
			item.setItemType(jitem.getItemType());
			if (item.getItemType() == 1) {
				transactionData.setTransmited(Boolean.FALSE);
			}

			// Amounts pass through double before becoming BigDecimal, so BigDecimal.valueOf uses
			// the double's shortest decimal text. Digits beyond double precision are rounded away.
			item.setQuantity(BigDecimal.valueOf(jitem.getQuantity().doubleValue()));
			item.setQuantityUnit(jitem.getQuantityUnit());
			item.setStrId(jitem.getId());
			item.setTaxId(jitem.getTaxId());
			item.setTotalPrice(BigDecimal.valueOf(jitem.getTotalPrice().doubleValue()));
			item.setUnitPrice(BigDecimal.valueOf(jitem.getUnitPrice().doubleValue()));

			item.setDiscount(discount);

			item.setTaxName(jitem.getTaxName());
			final float tax = jitem.getTaxValue();
			item.setTax(tax);

			// The tax base is multiplied by quantity, and the rest of the total price is recorded
			// as the tax part. For example, base 100, quantity 2 and total price 238 give 200 and
			// 38. With no tax base, the base becomes 0 and the whole total price becomes the tax
			// part.
			Double totalTax = jitem.getTaxBase() != null
					? jitem.getTaxBase().doubleValue() * jitem.getQuantity().doubleValue()
					: 0;
			item.setTotalPriceBaseTax(BigDecimal.valueOf(totalTax));
			item.setTotalPriceTax(BigDecimal.valueOf(jitem.getTotalPrice().doubleValue() - totalTax));

			// Parking details hang off the item. Entry and paid-until times use the same pattern,
			// so a malformed or null value throws and fails the whole sale.
			final JParkingItem jParkingItem = jitem.getParkingItem();
			if (jParkingItem != null) {
				final ParkingItem parkingItem = new ParkingItem();
				parkingItem.setId(item.getId());
				parkingItem.setItem(item);
				parkingItem.setDeviceId(jParkingItem.getEntryDeviceId());
				parkingItem.setEntryAreaId(jParkingItem.getEntryAreaId());
				parkingItem.setEntryAreaName(jParkingItem.getEntryAreaName());
				parkingItem.setEntryDeviceName(jParkingItem.getEntryDeviceName());
				parkingItem.setTariffId(jParkingItem.getTariffId());
				parkingItem.setTicketId(jParkingItem.getTicketId());
				parkingItem.setTariffName(jParkingItem.getTariffName());
				parkingItem.setTicketType(jParkingItem.getTicketType());
				parkingItem.setEntryTime(fullFormat.parse(jParkingItem.getEntryTime()));
				parkingItem.setPaidUntil(fullFormat.parse(jParkingItem.getPaidUntil()));

				item.setParkingItem(parkingItem);
			}
			transactionData.addItem(item);
		}

		// Se enmascara el CUFE
		if (transactionData.getTransmited()) {
			transactionData.setCufe("");
		}
		transactionDataRepo.save(transactionData);

		// Each sale-level discount is stored as a new Discount row and linked through a
		// TransactionDataDiscount whose composite key holds both ids. Every posted discount
		// therefore yields its own pair of rows, even when descriptions repeat.
		for (final JDiscount jDiscount : jdiscounts) {
			final Discount discount = new Discount();
			discount.setAmount(BigDecimal.valueOf(jDiscount.getAmount().doubleValue()));
			discount.setDescription(jDiscount.getDescription());
			discountRepo.save(discount);

			final TransactionDataDiscountId transactionDataDiscountId = new TransactionDataDiscountId();
			transactionDataDiscountId.setDiscountId(discount.getId());
			transactionDataDiscountId.setTransactionId(transactionData.getId());

			final TransactionDataDiscount transactionDataDiscount = new TransactionDataDiscount();
			transactionDataDiscount.setId(transactionDataDiscountId);
			transactionDataDiscount.setTransactionData(transactionData);
			transactionDataDiscount.setDiscount(discount);
			transactionDataDiscountRepo.save(transactionDataDiscount);
		}

		for (final JPayment jPayment : jpayments) {
			final Payment payment = new Payment();
			payment.setAmount(BigDecimal.valueOf(jPayment.getAmount().doubleValue()));
			payment.setName(jPayment.getName());
			payment.setDescription(jPayment.getDescription());
			payment.setChange(BigDecimal.valueOf(jPayment.getChange().doubleValue()));
			payment.setType(jPayment.getPaymentType());

			// Payment type 3 is refined from the card log. The first EpiLog whose reference equals
			// the undecoded reference id string and whose response code is "00" decides it: "DB"
			// becomes type 49 and "CR" becomes type 48, each with a matching name. Any other
			// account type, or no log, keeps type 3, and a null account type makes the String
			// switch throw NullPointerException.
			if (jPayment.getPaymentType() == 3) {
				EpiLog epiLog = epiLogRepo.findTop1ByReferenceAndUn20TransactionResponseCode(jTransactionData.getReferenceId(), "00");

				if(epiLog != null){
					Un20Transaction un20Transaction = epiLog.getUn20Transaction();
					switch(un20Transaction.getTipoCuenta()){
						case "DB": 
							payment.setType(49);
							payment.setName("Tarjeta Débito");
						break;
						case "CR": 
							payment.setType(48);
							payment.setName("Tarjeta Crédito");
						break;
					}
				}
			}
			// A currency amount is saved only when the payment carries one; otherwise the payment
			// is stored without one.
			CurrencyAmount currencyAmount = null;
			final JCurrencyAmount jcurrencyAmount = jPayment.getCurrencyAmount();
			if (jcurrencyAmount != null) {
				currencyAmount = new CurrencyAmount();
				currencyAmount.setCurrency(jcurrencyAmount.getCurrency());
				currencyAmount.setAmount(BigDecimal.valueOf(jcurrencyAmount.getAmount().doubleValue()));
				currencyAmountRepo.save(currencyAmount);
			}

			payment.setCurrencyAmount(currencyAmount);
			payment.setTransactionData(transactionData);
			paymentRepo.save(payment);
		}

		return transactionData;
	}

	/**
	 * Creates or updates the session identified by sessName and device. An existing row is
	 * overwritten field by field, so reposting a session updates it rather than adding a second
	 * row.
	 */
	@Transactional
	public void createSession(JSession jSession) throws ParseException {
		final SimpleDateFormat fullFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		final Short devId = Short.valueOf(jSession.getDevId());

		Device device = deviceRepo.findTop1ByPlId(devId);
		if (device == null) {
			Optional<Ger> optGer = gerRepo.findById(devId);
			Ger ger = optGer.get();
			device = new Device();
			device.setEnabled(Boolean.TRUE);
			device.setPlId(devId);
			device.setName(ger.getName());
			device.setPath(ger.getDomainDeviceName());
			device.setFiscalName(ger.getName());
			deviceRepo.save(device);
			deviceRepo.flush();
		}

		final Long sessName = jSession.getSessName();
		// sessName is unboxed here, so a missing value throws NullPointerException before the
		// session lookup runs.
		Session session = sessionRepo.findTop1BySessNameAndDeviceId(BigInteger.valueOf(sessName), device.getId());

		if (session == null)
			session = new Session();

		session.setCashierId(jSession.getCashierId());
		session.setCashierName(jSession.getCashierName());
		// A null dateFrom clears the stored start date, unlike dateUntil below.
		session.setDateFrom(jSession.getDateFrom() != null ? fullFormat.parse(jSession.getDateFrom()) : null);

		// dateUntil changes only when a value other than the exact string "0001-01-01
		// 00:00:00.000" arrives. Null or that string leaves the stored end date as it was, and a
		// new session keeps whatever value Session starts with.
		if (jSession.getDateUntil() != null) {
			if ("0001-01-01 00:00:00.000".equals(jSession.getDateUntil())) {
			} else {
				session.setDateUntil(fullFormat.parse(jSession.getDateUntil()));
			}
		}
		session.setShiftId(jSession.getShiftId());
		session.setSessName(BigInteger.valueOf(sessName));
		session.setDevice(device);

		this.sessionRepo.save(session);

	}
}
