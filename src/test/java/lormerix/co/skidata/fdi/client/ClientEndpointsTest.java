package lormerix.co.skidata.fdi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Instant;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;

import lormerix.co.skidata.fdi.Api;
import lormerix.co.skidata.fdi.TestApp;
import lormerix.co.skidata.fdi.beans.ParkingInput;
import lormerix.co.skidata.fdi.beans.ServiceUser;
import lormerix.co.skidata.fdi.beans.TipoDcto;
import lormerix.co.skidata.fdi.dao.api.ParkingInputDao;
import lormerix.co.skidata.fdi.repos.ParkingInputRepo;
import lormerix.co.skidata.fdi.repos.ServiceUserRepo;

/** J4 and J5 over the real port; the users and inputs made here are removed again. */
class ClientEndpointsTest {

    private final ServiceUserRepo users = TestApp.bean(ServiceUserRepo.class);
    private final ParkingInputRepo inputs = TestApp.bean(ParkingInputRepo.class);

    private ServiceUser user(TipoDcto tipo, String nro, String nombres, String lastName, String billName, String email) {
        ServiceUser user = new ServiceUser();
        user.setTipoDcto(tipo);
        user.setNroDcto(nro);
        user.setNombres(nombres);
        user.setLastName(lastName);
        user.setBillName(billName);
        user.setEmail(email);
        return users.save(user);
    }

    private static JSONObject get(String path) throws Exception {
        var response = Api.get(path);
        assertEquals(200, response.statusCode(), response.body());
        return new JSONObject(response.body());
    }

    /** J4: stored users come back masked; an unknown document, refused by the web service, answers id 0. */
    @Test
    void findsAStoredClientMasked() throws Exception {
        ServiceUser carolina = user(Api.tipoDcto((byte) 1, "CC", "Cédula"), "52990001", "Carolina", "Martinez",
                "Carolina Martinez", "carolina@correo.co");
        ServiceUser company = user(Api.tipoDcto((byte) 4, "NIT", "NIT"), "900990001", "Ana", "Ruiz", "Acme SAS",
                "ventas@acme.co");
        TestApp.defaultRoutes();
        TestApp.ROUTES.put("/client/find", call -> new TestApp.Answer(200, "{\"id\":null}"));
        try {
            JSONObject found = get("/client/find?tipoDcto=CC&nroDcto=52990001");
            assertEquals(carolina.getId(), found.getInt("id"));
            assertEquals("Car******Mar******", found.getString("nombre"));
            assertEquals("***na@correo.co", found.getString("email"));
            assertEquals("Car******", found.getString("toShow"));

            JSONObject nit = get("/client/find?tipoDcto=NIT&nroDcto=900990001");
            assertEquals(company.getId(), nit.getInt("id"));
            assertEquals("Acm******", nit.getString("nombre"));

            JSONObject unknown = get("/client/find?tipoDcto=CC&nroDcto=52990999");
            assertEquals(0, unknown.getInt("id"));
            assertTrue(unknown.isNull("nombre"));
            assertTrue(TestApp.CALLS.stream().anyMatch(c -> c.path().equals("/client/find?tipoDcto=CC&nroDcto=52990999")));
            assertNull(users.findByTipoDctoAbbrAndNroDcto("CC", "52990999"));
        } finally {
            TestApp.defaultRoutes();
            users.deleteAll(List.of(carolina, company));
        }
    }

    /** J4: a web-service client with no business name or email, or of a type unknown here, is stored and shown. */
    @Test
    void showsAWebServiceClientWithNullsOrAnUnknownType() throws Exception {
        Api.tipoDcto((byte) 1, "CC", "Cédula");
        TestApp.ROUTES.put("/client/find", call -> new TestApp.Answer(200, call.path().contains("52990010")
                ? "{\"id\":910,\"nroDcto\":\"52990010\",\"nombre\":\"Pedro\",\"apellido\":\"Paz\",\"razonSocial\":null,\"email\":null}"
                : "{\"id\":911,\"nroDcto\":\"52990011\",\"nombre\":\"Tomas\",\"apellido\":\"Rey\","
                        + "\"razonSocial\":\"Tomas Rey\",\"email\":\"tomas@correo.co\"}"));
        try {
            JSONObject pedro = get("/client/find?tipoDcto=CC&nroDcto=52990010");
            assertEquals("Ped******Paz******", pedro.getString("nombre"));
            assertTrue(pedro.isNull("email"));
            assertNull(users.findById(pedro.getInt("id")).orElseThrow().getBillName());

            JSONObject tomas = get("/client/find?tipoDcto=TI&nroDcto=52990011");
            assertEquals("Tom******Rey******", tomas.getString("nombre"));
            assertNull(users.findById(tomas.getInt("id")).orElseThrow().getTipoDcto());
        } finally {
            TestApp.defaultRoutes();
            users.deleteAll(users.findAll().stream().filter(u -> u.getNroDcto().startsWith("5299001")).toList());
        }
    }

    private ParkingInput input(Date carDate, Date date, ServiceUser user) {
        ParkingInput input = new ParkingInput();
        input.setDate(date);
        input.setCarDate(carDate);
        input.setCarFacility(990005);
        input.setCarNum(4321);
        input.setType((byte) 2); // not one the sender's J8 would pick up
        input.setTransmitted(true);
        input.setServiceUser(user);
        return inputs.save(input);
    }

    /** J5: the ticket of a card names the user of its newest input; another length names no one. */
    @Test
    void ticketNamesTheUserOfTheNewestInput() throws Exception {
        TipoDcto cc = Api.tipoDcto((byte) 1, "CC", "Cédula");
        ServiceUser before = user(cc, "52990002", "Luis", "Gomez", "Luis Gomez", "luis@correo.co");
        ServiceUser owner = user(cc, "52990003", "Marta", "Diaz", "Marta Diaz", "marta@correo.co");
        Instant now = Instant.now().truncatedTo(ChronoUnit.MINUTES);
        Date carDate = Date.from(now.minus(3, ChronoUnit.HOURS));
        List<ParkingInput> made = List.of(input(carDate, Date.from(now.minus(2, ChronoUnit.HOURS)), before),
                input(carDate, Date.from(now.minus(1, ChronoUnit.HOURS)), owner));
        try {
            ParkingInputDao card = new ParkingInputDao();
            card.setCarDate(carDate.toInstant().atZone(ZoneId.systemDefault()).toOffsetDateTime().toString());
            card.setCarFacility(990005);
            card.setCarNum(4321);
            String ticket = card.getTicketNumber();
            assertEquals(23, ticket.length());

            JSONObject found = get("/client/ticket?ticket=" + ticket);
            assertEquals(owner.getId(), found.getInt("id"));
            assertEquals("Exist", found.getString("message"));

            JSONObject other = get("/client/ticket?ticket=" + ticket.substring(1));
            assertEquals(0, other.getInt("id"));
            assertEquals("No Exist", other.getString("message"));
        } finally {
            inputs.deleteAll(made);
            users.deleteAll(List.of(before, owner));
        }
    }
}
