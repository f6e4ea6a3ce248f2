/*
 * Checks through the HTTP API that posting a session for a device unknown to the app creates that
 * device from its GER row in the park database and stores the session. It then checks that a
 * second post with the same sessName and device updates the stored session in place. The helper
 * builds each request body; the posts depend on state left by earlier ones, so their order
 * matters.
 */
package lormerix.co.skidata.fdi.transactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.math.BigInteger;
import java.net.http.HttpResponse;
import java.sql.Timestamp;
import java.util.Objects;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import lormerix.co.skidata.fdi.Api;
import lormerix.co.skidata.fdi.TestApp;
import lormerix.co.skidata.fdi.beans.Device;
import lormerix.co.skidata.fdi.beans.Session;
import lormerix.co.skidata.fdi.repos.DeviceRepo;
import lormerix.co.skidata.fdi.repos.SessionRepo;

class SessionTest {

    /**
     * Builds the request body. Only devId, sessName, cashier name and dateUntil vary, so repeated
     * posts differ just in those fields.
     */
    static JSONObject session(String devId, long sessName, String cashier, String until) {
        return new JSONObject().put("devId", devId).put("sessName", sessName).put("cashierId", "12")
                .put("cashierName", cashier).put("shiftId", "1").put("dateFrom", "2026-12-16 08:00:00.000")
                .put("dateUntil", until);
    }

    /** J2: device 201 is only in PARK_DB's GER, so the first post creates it. */
    @Test
    void savesThenUpdatesASessionOfANewDevice() throws Exception {
        // MERGE upserts by GerNr, so a rerun against the same park database does not fail on a
        // duplicate key.
        TestApp.parkDb().update("MERGE INTO GER KEY (GerNr) VALUES (201, 1, 5, 'Cajero J2', 0, 'PL-J2')");
        HttpResponse<String> first = Api.post("/transaction/session/save",
                session("201", 9201, "Ana", "0001-01-01 00:00:00.000"));
        assertEquals(201, first.statusCode());
        assertEquals("Sesión almacenada correctamente", new JSONObject(first.body()).getString("message"));

        DeviceRepo devices = TestApp.bean(DeviceRepo.class);
        SessionRepo sessions = TestApp.bean(SessionRepo.class);
        Device device = devices.findTop1ByPlId((short) 201);
        assertEquals("Cajero J2", device.getName());
        assertEquals("PL-J2", device.getPath());
        assertEquals("Cajero J2", device.getFiscalName());
        Session saved = sessions.findTop1BySessNameAndDeviceId(BigInteger.valueOf(9201), device.getId());
        assertEquals("Ana", saved.getCashierName());
        assertEquals(Timestamp.valueOf("2026-12-16 08:00:00").getTime(), saved.getDateFrom().getTime());
        // The 0001-01-01 dateUntil sent in the first post is stored as null.
        assertNull(saved.getDateUntil());

        assertEquals(201, Api.post("/transaction/session/save",
                session("201", 9201, "Beto", "2026-12-16 16:00:00.000")).statusCode());
        Session updated = sessions.findTop1BySessNameAndDeviceId(BigInteger.valueOf(9201), device.getId());
        // The same id shows that the second post updated the row instead of inserting one.
        assertEquals(saved.getId(), updated.getId());
        assertEquals("Beto", updated.getCashierName());
        assertEquals(Timestamp.valueOf("2026-12-16 16:00:00").getTime(), updated.getDateUntil().getTime());
        // A single device with plId 201 shows that the second post reused the device made by the
        // first.
        assertEquals(1, devices.findAll().stream().filter(d -> Objects.equals(d.getPlId(), (short) 201)).count());

        // The same sessName on another device is another session.
        assertEquals(201, Api.post("/transaction/session/save",
                session("101", 9201, "Caro", "0001-01-01 00:00:00.000")).statusCode());
        Session other = sessions.findTop1BySessNameAndDeviceId(BigInteger.valueOf(9201),
                devices.findTop1ByPlId((short) 101).getId());
        assertNotEquals(saved.getId(), other.getId());
        // Re-reading the first session shows that the post for device 101 left it unchanged.
        assertEquals("Beto", sessions.findById(saved.getId()).orElseThrow().getCashierName());
    }
}
