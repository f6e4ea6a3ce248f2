/*
 * Tests the rules the transmitter service's jobs follow against a stubbed web service.
 * TestApp.ROUTES maps each path to a function that answers a recorded Call, and TestApp.CALLS
 * collects every call in order. Each test reads CALLS.size() as a mark before acting and passes it
 * to the calls and posted helpers to look at the calls made after it. The cached token lives in
 * the static TransmitterApp.tokenDao and is shared by all jobs, so tests null it to force a login.
 * restore puts the default routes back after each test.
 */
package lormerix.co.skidata.fdi.client;

import static lormerix.co.skidata.fdi.TestApp.CALLS;
import static lormerix.co.skidata.fdi.TestApp.ROUTES;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.calls;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.change;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.input;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.inputTransmitted;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.item;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.nro;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.posted;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.repeat;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.sale;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.saleOf;
import static lormerix.co.skidata.fdi.client.ClientServiceJobsTest.service;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.OffsetDateTime;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import lormerix.co.skidata.fdi.TestApp;
import lormerix.co.skidata.fdi.TestApp.Answer;
import lormerix.co.skidata.fdi.TestApp.Call;
import lormerix.co.skidata.fdi.TransmitterApp;
import lormerix.co.skidata.fdi.beans.ParkingInput;
import lormerix.co.skidata.fdi.beans.ServiceUser;
import lormerix.co.skidata.fdi.beans.TransactionData;
import lormerix.co.skidata.fdi.repos.ServiceUserRepo;

/** The rules the sender's jobs rest on: token reuse and renewal, sale filters, ipark tax split, failures. */
class ClientServiceRulesTest {

    /**
     * Runs after every test so that a route left refusing logins or failing posts, or a token from
     * this test, cannot carry into the next test.
     */
    @AfterEach
    void restore() {
        TestApp.defaultRoutes();
        // Dropping the static token makes the next service call log in through whatever login
        // route is then installed.
        TransmitterApp.tokenDao = null;
    }

    /**
     * One login (configured facility and password) serves every call while its key has more than
     * 10 s left; with fewer left the next call logs in again; each call carries the current key.
     */
    @Test
    void tokenIsReusedUntilTenSecondsBeforeExpiry() {
        // Starts with no cached token, so the first of the three calls below has to log in.
        TransmitterApp.tokenDao = null;
        login("kA", 300);
        ROUTES.put("/client/find", c -> new Answer(200, "{\"id\":null}"));
        ROUTES.put("/client/pending/inputs", c -> new Answer(200, "[]"));
        // Nothing before this mark counts, so logins made by earlier tests are not seen here.
        int mark = CALLS.size();
        service().findClienteByDcto("CC", nro());
        service().findClienteByDcto("CC", nro());
        service().getUpdatedInputs();

        // Three calls needing authorization led to a single login, so the key was cached and
        // reused.
        List<Call> logins = calls(mark, "/security/login");
        assertEquals(1, logins.size());
        JSONObject user = new JSONObject(logins.get(0).body());
        assertEquals(1, user.getInt("facility"));
        assertEquals("clave-demo", user.getString("password"));
        // auths leaves out the login call itself, which leaves one Authorization value for each of
        // the three calls.
        assertEquals(List.of("Bearer kA", "Bearer kA", "Bearer kA"), auths(mark));

        // Moves the cached key's expiry to 9 s from now, which is inside the 10 s margin, so the
        // next call must log in again.
        TransmitterApp.tokenDao.setDateTill(new Date(System.currentTimeMillis() + 9_000));
        // The login route is switched before the job runs, so the forced login gets kB and the
        // call can be seen to use the new key.
        login("kB", 300);
        mark = CALLS.size();
        service().getUpdatedInputs();
        assertEquals(1, calls(mark, "/security/login").size());
        assertEquals(List.of("Bearer kB"), auths(mark));
    }

    /**
     * ws.sender.type=ipark: base = unit price / (1 + tax/100) to 2 decimals, tax = the rest
     * (11900 at 19 % → 10000.00 + 1900; 1800 at 19 % → 1512.61 + 287.39, as 1800/1.19 = 1512.605).
     */
    @Test
    void iparkSplitsTaxFromUnitPrice() throws Exception {
        TransactionData sale = sale(null, item("7101", 1, 1, 11900, 10084, "") + ","
                + item("7104", 1, 1, 1800, 1500, ""), "", "");
        change(sale, t -> t.setSaveTime(new Date(System.currentTimeMillis() - 20_000)));
        ROUTES.put("/parking/transaction", c -> new Answer(201, "{}"));
        int mark = CALLS.size();
        // The job runs through repeat until the stored sale reads as transmitted, and only then is
        // its post inspected.
        repeat(() -> service().sendTransactions(true), () -> saleOf(sale).getTransmited());

        JSONArray items = posted(mark, "/parking/transaction", sale.getId()).getJSONArray("items");
        // Each row holds the unit price, the expected tax base and the expected tax value. The
        // base is checked to 1e-9 because it is rounded to 2 decimals, and the tax to 1e-6 because
        // it comes from subtracting doubles.
        double[][] expected = {{11900, 10000.0, 1900.0}, {1800, 1512.61, 287.39}};
        for (int i = 0; i < 2; i++) {
            JSONObject item = items.getJSONObject(i);
            assertEquals(expected[i][0], item.getDouble("unitPrice"), 1e-9);
            assertEquals(expected[i][1], item.getDouble("taxBase"), 1e-9, "taxBase of " + expected[i][0]);
            assertEquals(expected[i][2], item.getDouble("taxValue"), 1e-6, "taxValue of " + expected[i][0]);
        }
    }

    /** A sale whose PARK_DB transaction (GF) was canceled is marked canceled and never sent. */
    @Test
    void canceledSaleIsMarkedAndNotSent() throws Exception {
        TransactionData sale = sale(null, item("7102", 1, 1, 3000, 2521, ""), "", "");
        change(sale, t -> t.setSaveTime(new Date(System.currentTimeMillis() - 20_000)));
        // The GF row has the sale's own timestamp, device 102 and IstAbgebrochen = 1, which is
        // what ties the cancellation to this sale.
        TestApp.parkDb().update("INSERT INTO GF (Ztpkt, GerNr, GfNr, IstAbgebrochen, RechnungsNr) VALUES (?, 102, 1, 1, 0)",
                saleOf(sale).getTimeStamp());
        ROUTES.put("/parking/transaction", c -> new Answer(201, "{}"));
        int mark = CALLS.size();
        // The loop ends on the canceled flag rather than on transmitted, because a canceled sale
        // is never transmitted.
        repeat(() -> service().sendTransactions(false), () -> saleOf(sale).getCanceled());

        assertTrue(saleOf(sale).getCanceled());
        assertFalse(saleOf(sale).getTransmited());
        // posted finds no body with this sale's id, so no request for the sale was made after the
        // mark.
        assertNull(posted(mark, "/parking/transaction", sale.getId()));
    }

    /** The client of a sale, stored without a document type (an unknown abbreviation), goes out without one. */
    @Test
    void clientWithoutDocumentTypeIsSentWithoutIt() throws Exception {
        ServiceUser user = ClientServiceJobsTest.user(nro(), "Sin");
        // The document type is set to null before saving, so the stored client has none.
        user.setTipoDcto(null);
        TestApp.bean(ServiceUserRepo.class).save(user);
        // The sale refers to its client by the user's id as a string.
        TransactionData sale = sale(String.valueOf(user.getId()), item("7105", 1, 1, 5000, 4202, ""), "", "");
        change(sale, t -> t.setSaveTime(new Date(System.currentTimeMillis() - 20_000)));
        ROUTES.put("/parking/transaction", c -> new Answer(201, "{}"));
        int mark = CALLS.size();
        repeat(() -> service().sendTransactions(false), () -> saleOf(sale).getTransmited());

        JSONObject client = posted(mark, "/parking/transaction", sale.getId()).getJSONObject("clienteDao");
        assertEquals(user.getId(), client.getInt("id"));
        // org.json's isNull is true both when the key is missing and when it holds JSON null, so
        // the test accepts either way of leaving the type out.
        assertTrue(client.isNull("tipoDcto"));
        assertTrue(saleOf(sale).getTransmited());
    }

    /** A failing web service (500, then a refused login) marks nothing, throws nothing, calls nothing else. */
    @Test
    void failingWebServiceMarksNothing() throws Exception {
        TransactionData sale = sale(null, item("7103", 1, 1, 4000, 3361, ""), "", "");
        change(sale, t -> t.setSaveTime(new Date(System.currentTimeMillis() - 20_000)));
        ParkingInput input = input((byte) 1, false);
        // 500 for this test's rows only, so that other pending rows leave the job's 10-row window
        ROUTES.put("/parking/transaction", c -> new Answer(idOf(c) == sale.getId() ? 500 : 201, "{}"));
        // Same as the transaction route above, applied to parking inputs: only this test's input
        // gets a 500.
        ROUTES.put("/parking/input", c -> new Answer(idOf(c) == input.getId() ? 500 : 201, "{}"));
        int mark = CALLS.size();
        // Runs each job until its row has been posted at least once, so the 500 was really
        // returned for it.
        repeat(() -> service().sendTransactions(false), () -> posted(mark, "/parking/transaction", sale.getId()) != null);
        repeat(() -> service().sendParkingInputs(), () -> posted(mark, "/parking/input", input.getId()) != null);
        assertNotNull(posted(mark, "/parking/transaction", sale.getId()));
        assertNotNull(posted(mark, "/parking/input", input.getId()));
        // After a 500 answer, neither the sale nor the input is marked transmitted.
        assertFalse(saleOf(sale).getTransmited());
        assertFalse(inputTransmitted(input));

        // With no cached token and a 401 on login, every job has to try a login that fails.
        TransmitterApp.tokenDao = null;
        ROUTES.put("/security/login", c -> new Answer(401, "{}"));
        int refused = CALLS.size();
        service().sendTransactions(false);
        service().sendParkingInputs();
        // A refused login makes the client lookup answer null rather than throw.
        assertNull(service().findClienteByDcto("CC", nro()));
        assertFalse(calls(refused, "/security/login").isEmpty());
        // Every call made after the refusal was a login, so no job went on to call any other
        // endpoint.
        assertEquals(calls(refused, "/").size(), calls(refused, "/security/login").size());
        assertFalse(saleOf(sale).getTransmited());
        assertFalse(inputTransmitted(input));
    }

    /**
     * Installs a login route that answers the given key with a dateTill that many seconds ahead.
     * The time is worked out inside the lambda, so every login measures its expiry from the moment
     * of that call.
     */
    private static void login(String key, int seconds) {
        Function<Call, Answer> route = c -> new Answer(200,
                "{\"key\":\"" + key + "\",\"dateTill\":\"" + OffsetDateTime.now().plusSeconds(seconds) + "\"}");
        ROUTES.put("/security/login", route);
    }

    private static int idOf(Call call) {
        // optInt gives 0 when the body has no id, so such calls never match a real row's id.
        return new JSONObject(call.body()).optInt("id");
    }

    private static List<String> auths(int mark) {
        // Takes the calls made since the mark, drops those to /security/login, and keeps each
        // remaining call's Authorization value in order.
        return calls(mark, "/").stream().filter(c -> !c.path().startsWith("/security/login")).map(Call::auth).toList();
    }
}
