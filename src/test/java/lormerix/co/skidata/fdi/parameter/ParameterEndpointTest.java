/*
 * Checks that GET /parameters returns the files URL, the tax list and the stored document types.
 * Before the request it swaps the ParameterService's private ustklRepo for a Mockito mock. The
 * mock passes every call through to the real repository except findTaxTargets, which returns one
 * fixed tax. The finally block puts the real repository back, because the service bean belongs to
 * the application context that other tests also use.
 */
package lormerix.co.skidata.fdi.parameter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;

import java.math.BigDecimal;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.stream.IntStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.mockito.AdditionalAnswers;
import org.springframework.test.util.ReflectionTestUtils;

import lormerix.co.skidata.fdi.Api;
import lormerix.co.skidata.fdi.TestApp;
import lormerix.co.skidata.fdi.pl.repos.UstklRepo;
import lormerix.co.skidata.fdi.pl.targets.TaxTarget;
import lormerix.co.skidata.fdi.repos.TipoDctoRepo;

class ParameterEndpointTest {

    /** J6, with UstklRepo.findTaxTargets (SQL Server's CROSS APPLY, which H2 can't parse) replaced alone. */
    @Test
    void answersDocumentTypesTaxesAndFilesUrl() throws Exception {
        // Makes sure document type 1 (CC, Cédula) is stored, so the list is not empty and contains
        // a known entry.
        Api.tipoDcto((byte) 1, "CC", "Cédula");
        ParameterService service = TestApp.bean(ParameterService.class);
        UstklRepo real = (UstklRepo) ReflectionTestUtils.getField(service, "ustklRepo");
        // delegatesTo sends every method that is not stubbed to the real repository.
        UstklRepo taxes = mock(UstklRepo.class, AdditionalAnswers.delegatesTo(real));
        // doReturn/when sets up the stub without calling findTaxTargets, whereas
        // when(taxes.findTaxTargets()) would run the real query during setup.
        doReturn(List.of(new TaxTarget(1, "IVA 19%", new BigDecimal("19.00")))).when(taxes).findTaxTargets();
        ReflectionTestUtils.setField(service, "ustklRepo", taxes);
        try {
            HttpResponse<String> response = Api.get("/parameters");
            assertEquals(200, response.statusCode(), response.body());
            JSONObject body = new JSONObject(response.body());

            // The URL is the configured ws.endpoint followed by /user/files/1.
            assertEquals(TestApp.context().getEnvironment().getProperty("ws.endpoint") + "/user/files/1",
                    body.getString("url"));
            JSONArray tax = body.getJSONArray("taxes");
            assertEquals(1, tax.length());
            assertEquals(1, tax.getJSONObject(0).getInt("id"));
            assertEquals("IVA 19%", tax.getJSONObject(0).getString("name"));
            // compareTo ignores scale, so 19 and 19.00 count as equal.
            assertEquals(0, new BigDecimal("19.00").compareTo(tax.getJSONObject(0).getBigDecimal("value")));

            JSONArray types = body.getJSONArray("tiposDcto");
            // Each type becomes the string "id abbr name", and both lists are sorted, so the order
            // the endpoint returns them in does not matter.
            List<String> answered = IntStream.range(0, types.length()).mapToObj(types::getJSONObject)
                    .map(t -> t.getInt("id") + " " + t.getString("abbr") + " " + t.getString("name")).sorted().toList();
            List<String> stored = TestApp.bean(TipoDctoRepo.class).findAll().stream()
                    .map(t -> t.getId() + " " + t.getAbbr() + " " + t.getName()).sorted().toList();
            assertEquals(stored, answered);
            assertTrue(answered.contains("1 CC Cédula"));
        } finally {
            // Runs even when an assertion fails, so the real repository is always put back.
            ReflectionTestUtils.setField(service, "ustklRepo", real);
        }
    }
}
