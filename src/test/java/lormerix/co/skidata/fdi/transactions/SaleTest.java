/*
 * Posts sales as JSON to /transaction/save and checks what ends up in fdidb through the
 * repositories. The builder methods produce a sale that points to session 9102 of device 102,
 * which openSession creates once before all tests. The tests vary item types, payment types, EPI
 * log rows, GF rows and GER rows. Data that has to exist before a post, such as the EPI log, GF
 * and GER rows, is written first, because the save reads it while storing the sale. Each test uses
 * its own reference (A3001F to A3009F), and stored finds a sale by that reference.
 */
package lormerix.co.skidata.fdi.transactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.http.HttpResponse;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.function.Supplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

import lormerix.co.skidata.fdi.Api;
import lormerix.co.skidata.fdi.TestApp;
import lormerix.co.skidata.fdi.beans.Device;
import lormerix.co.skidata.fdi.beans.EpiLog;
import lormerix.co.skidata.fdi.beans.Item;
import lormerix.co.skidata.fdi.beans.Payment;
import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.beans.TransactionDataDiscount;
import lormerix.co.skidata.fdi.beans.Un20Transaction;
import lormerix.co.skidata.fdi.repos.DeviceRepo;
import lormerix.co.skidata.fdi.repos.EpiLogRepo;
import lormerix.co.skidata.fdi.repos.PaymentRepo;
import lormerix.co.skidata.fdi.repos.SessionRepo;
import lormerix.co.skidata.fdi.repos.TransactionDataDiscountRepo;
import lormerix.co.skidata.fdi.repos.TransactionDataRepo;
import lormerix.co.skidata.fdi.repos.Un20TransactionRepo;

/** Sales of device 102 (session 9102), except the unknown-device rule's device 202. */
class SaleTest {

    /** Device 102 gets into fdidb through its session, so only one test depends on a sale creating a device. */
    @BeforeAll
    static void openSession() throws Exception {
        // The session is saved under the same session name 9102 and device 102 that sale sends as
        // sessName and devId.
        assertEquals(201, Api.post("/transaction/session/save",
                SessionTest.session("102", 9102, "Ana", "0001-01-01 00:00:00.000")).statusCode());
    }

    /**
     * Builds a sale with one item, no discounts and the given payments. The invoice number is "F-"
     * followed by the reference, and the customer's externalId is 77.
     */
    static JSONObject sale(String ref, String time, String devId, JSONObject item, JSONObject... payments) {
        return new JSONObject().put("referenceId", ref).put("timestamp", time).put("invoiceNumber", "F-" + ref)
                .put("devId", devId).put("sessName", 9102).put("isDuplicate", false)
                .put("customer", new JSONObject().put("name", "Ana Ruiz").put("city", "Cali").put("externalId", "77"))
                .put("items", new JSONArray().put(item)).put("discounts", new JSONArray())
                .put("payments", new JSONArray(payments));
    }

    /**
     * One unit at 11900 with tax 19 and base 10000. Only itemType changes from test to test.
     */
    static JSONObject item(int type) {
        return new JSONObject().put("id", "5").put("name", "Parqueo").put("description", "Carro").put("itemType", type)
                .put("quantity", 1).put("quantityUnit", "h").put("taxId", "1").put("totalPrice", 11900)
                .put("unitPrice", 11900).put("taxName", "IVA 19%").put("taxValue", 19).put("taxBase", 10000);
    }

    /**
     * A payment of 12000 with 100 change. Only paymentType changes.
     */
    static JSONObject payment(int type) {
        return new JSONObject().put("amount", 12000).put("change", 100).put("name", "Pago").put("description", "caja")
                .put("paymentType", type);
    }

    /** Posts the sale, expects 201 with code 0, and answers the response body. */
    static JSONObject post(JSONObject sale) throws Exception {
        // The response body goes into the failure message, so a rejected sale shows why.
        HttpResponse<String> response = Api.post("/transaction/save", sale);
        assertEquals(201, response.statusCode(), response.body());
        JSONObject body = new JSONObject(response.body());
        assertEquals(0, body.getInt("code"));
        assertEquals("Transacción almacenada correctamente", body.getString("message"));
        return body;
    }

    /**
     * Runs work in one Spring transaction and returns its result. The tests use it to read
     * entities linked from a stored sale, such as its session and items.
     */
    static <T> T inTx(Supplier<T> work) {
        return new TransactionTemplate(TestApp.bean(PlatformTransactionManager.class)).execute(status -> work.get());
    }

    static TransactionData stored(String ref) {
        // The stored reference is a byte array, so the reference is parsed as hex before comparing
        // (A3001F becomes the three bytes A3 00 1F). A reference that is not found throws.
        return TestApp.bean(TransactionDataRepo.class).findAll().stream()
                .filter(t -> Arrays.equals(HexFormat.of().parseHex(ref), t.getReferenceId())).findFirst().orElseThrow();
    }

    static List<String> payments(String ref) {
        // Each payment of the sale becomes "type name", sorted so the payment order does not
        // matter.
        return TestApp.bean(PaymentRepo.class).findByTransactionDataId(stored(ref).getId()).stream()
                .map(p -> p.getType() + " " + p.getName()).sorted().toList();
    }

    /** J3: every part of a sale lands linked; an item of type 1 keeps it untransmitted, with no cufe. */
    @Test
    void savesASaleWithAllItsParts() throws Exception {
        // The item also has its own discount of 500 and a parking item with entry, paid-until,
        // ticket and tariff data.
        JSONObject item = item(1).put("discount", new JSONObject().put("amount", 500).put("description", "Convenio"))
                .put("parkingItem", new JSONObject().put("entryAreaId", "1").put("entryAreaName", "Sótano")
                        .put("entryDeviceId", "1").put("entryDeviceName", "Entrada").put("entryTime", "2026-12-16 08:00:00.000")
                        .put("paidUntil", "2026-12-16 10:30:00.000").put("ticketId", "T-3001").put("ticketType", 1)
                        .put("tariffId", "3").put("tariffName", "Normal"));
        JSONObject sale = sale("A3001F", "2026-12-16 10:15:30.250", "102", item,
                payment(1).put("currencyAmount", new JSONObject().put("amount", 12000).put("currency", "COP")));
        // A discount on the whole sale, separate from the item's own discount.
        sale.getJSONArray("discounts").put(new JSONObject().put("amount", 100).put("description", "Cierre"));
        JSONObject invoice = post(sale).getJSONObject("invoiceDao");
        // Because the sale has a type-1 item, the invoice it returns has neither a cufe nor an
        // invoice number.
        assertTrue(invoice.isNull("cufe"));
        assertTrue(invoice.isNull("nroInvoice"));

        Device device = TestApp.bean(DeviceRepo.class).findTop1ByPlId((short) 102);
        Integer session = TestApp.bean(SessionRepo.class).findTop1BySessNameAndDeviceId(BigInteger.valueOf(9102),
                device.getId()).getId();
        inTx(() -> {
            TransactionData t = stored("A3001F");
            assertEquals(session, t.getSession().getId());
            assertEquals("77", t.getCustomer().getExternalId());
            assertEquals("F-A3001F", t.getInvoiceNumber());
            // The fraction .250 of the posted time survives to the millisecond.
            assertEquals(Timestamp.valueOf("2026-12-16 10:15:30.25").getTime(), t.getTimeStamp().getTime());
            assertFalse(t.getTransmited());
            assertNull(t.getCufe());
            assertFalse(t.getCanceled());
            assertEquals(1, t.getItems().size());
            Item saved = t.getItems().get(0);
            // The base and tax are stored as totals for the item: 10000 and 1900 for one unit of
            // 11900.
            assertEquals(0, new BigDecimal("10000").compareTo(saved.getTotalPriceBaseTax()));
            assertEquals(0, new BigDecimal("1900").compareTo(saved.getTotalPriceTax()));
            assertEquals(0, new BigDecimal("500").compareTo(saved.getDiscount().getAmount()));
            // The parking item is stored under the same id as its item.
            assertEquals(saved.getId(), saved.getParkingItem().getId());
            assertEquals("T-3001", saved.getParkingItem().getTicketId());
            assertEquals(Timestamp.valueOf("2026-12-16 10:30:00").getTime(),
                    saved.getParkingItem().getPaidUntil().getTime());
            List<TransactionDataDiscount> discounts = TestApp.bean(TransactionDataDiscountRepo.class)
                    .findByIdTransactionId(t.getId());
            // Only the sale-level "Cierre" appears among the sale's discounts; the item's
            // "Convenio" is stored on the item.
            assertEquals(List.of("Cierre"), discounts.stream().map(d -> d.getDiscount().getDescription()).toList());
            List<Payment> paid = TestApp.bean(PaymentRepo.class).findByTransactionDataId(t.getId());
            assertEquals(1, paid.size());
            assertEquals(1, paid.get(0).getType());
            assertEquals("COP", paid.get(0).getCurrencyAmount().getCurrency());
            return null;
        });
    }

    /**
     * A sale whose only item is type 2 is marked transmitted at once, and its cufe is an empty
     * string rather than null.
     */
    @Test
    void aSaleWithoutType1ItemsIsMarkedTransmittedWithAnEmptyCufe() throws Exception {
        assertEquals("", post(sale("A3002F", "2026-12-16 10:20:00.000", "102", item(2), payment(1)))
                .getJSONObject("invoiceDao").getString("cufe"));
        TransactionData t = stored("A3002F");
        assertTrue(t.getTransmited());
        assertEquals("", t.getCufe());
    }

    /** A retry of a stored sale (same reference and timestamp) adds no item, discount or payment. */
    @Test
    void aRepostedSaleAddsNothing() throws Exception {
        JSONObject sale = sale("A3009F", "2026-12-16 11:20:00.000", "102", item(2), payment(1));
        sale.getJSONArray("discounts").put(new JSONObject().put("amount", 100).put("description", "Cierre"));
        // Both posts get 201 with code 0, so a repeated post is answered like a first one.
        post(sale);
        post(sale);
        inTx(() -> {
            TransactionData t = stored("A3009F");
            assertEquals(1, t.getItems().size());
            assertEquals(1, TestApp.bean(TransactionDataDiscountRepo.class).findByIdTransactionId(t.getId()).size());
            return null;
        });
        // One payment, not two, after the second post.
        assertEquals(List.of("1 Pago"), payments("A3009F"));
    }

    /**
     * Saves the card answer first and then the EPI log row that links it to a sale reference.
     */
    static void epiLog(String reference, String responseCode, String account) {
        Un20Transaction card = new Un20Transaction();
        card.setResponseCode(responseCode);
        card.setTipoCuenta(account);
        EpiLog log = new EpiLog();
        log.setReference(reference);
        log.setUn20Transaction(TestApp.bean(Un20TransactionRepo.class).save(card));
        TestApp.bean(EpiLogRepo.class).save(log);
    }

    /** Type 3 becomes debit or credit from an approved EPI answer of the same reference; others stay. */
    @Test
    void cardPaymentsTakeTheirTypeFromTheEpiLog() throws Exception {
        // A3003F and A3004F get answer code 00 with accounts DB and CR. A3005F gets code 05, which
        // does not change its type.
        epiLog("A3003F", "00", "DB");
        epiLog("A3004F", "00", "CR");
        epiLog("A3005F", "05", "DB");
        post(sale("A3003F", "2026-12-16 10:30:00.000", "102", item(2), payment(1), payment(3)));
        post(sale("A3004F", "2026-12-16 10:31:00.000", "102", item(2), payment(3)));
        post(sale("A3005F", "2026-12-16 10:32:00.000", "102", item(2), payment(3)));
        // The type-1 payment keeps its type, and the type-3 payment becomes 49 Tarjeta Débito.
        assertEquals(List.of("1 Pago", "49 Tarjeta Débito"), payments("A3003F"));
        assertEquals(List.of("48 Tarjeta Crédito"), payments("A3004F"));
        assertEquals(List.of("3 Pago"), payments("A3005F"));
    }

    /** Only a GF row of the sale's own device at the sale's time cancels it. */
    @Test
    void anAbortedGfRowOfTheDeviceCancelsTheSale() throws Exception {
        String gf = "insert into GF (Ztpkt, GerNr, GfNr, IstAbgebrochen, RechnungsNr) values (?, ?, ?, ?, ?)";
        // The aborted GF row of device 102 has exactly the time of sale A3006F.
        TestApp.parkDb().update(gf, Timestamp.valueOf("2026-12-16 11:00:00.5"), 102, 1, true, 3006);
        // This row has A3007F's time but belongs to device 1, so it must not cancel a sale of
        // device 102.
        TestApp.parkDb().update(gf, Timestamp.valueOf("2026-12-16 11:05:00.5"), 1, 1, true, 3007);
        post(sale("A3006F", "2026-12-16 11:00:00.500", "102", item(2), payment(1)));
        post(sale("A3007F", "2026-12-16 11:05:00.500", "102", item(2), payment(1)));
        assertTrue(stored("A3006F").getCanceled());
        assertFalse(stored("A3007F").getCanceled());
    }

    /** As J2 does, a device fdidb does not hold is created from its GER row. */
    @Test
    void aSaleOfAnUnknownDeviceCreatesItFromGer() throws Exception {
        // MERGE keyed on GerNr creates the GER row for device 202, or overwrites it if it is
        // already there.
        TestApp.parkDb().update("MERGE INTO GER KEY (GerNr) VALUES (202, 1, 5, 'Cajero J3', 0, 'PL-J3')");
        post(sale("A3008F", "2026-12-16 11:10:00.000", "202", item(2), payment(1)));
        Device device = TestApp.bean(DeviceRepo.class).findTop1ByPlId((short) 202);
        assertEquals("Cajero J3", device.getName());
        assertEquals("PL-J3", device.getPath());
        // The fiscal name is taken from the GER name, the same as the device name.
        assertEquals("Cajero J3", device.getFiscalName());
        assertTrue(device.getEnabled());
    }
}
