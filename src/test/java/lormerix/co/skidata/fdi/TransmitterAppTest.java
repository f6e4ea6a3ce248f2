/*
 * Runs the service's whole life cycle apart from the shared test context: start it against an
 * unreachable web service, serve one HTTP request, see the failed first sync logged while the
 * sender keeps running, then stop it.
 */
package lormerix.co.skidata.fdi;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

@ExtendWith(OutputCaptureExtension.class)
class TransmitterAppTest {

    /** J1, with no web service listening: the first sync fails, is logged, and the sender goes on. */
    @Test
    void startsServesAndStops(CapturedOutput output) throws Exception {
        // The shared test context's sender would race this one for the first sync.
        if (TransmitterApp.sender != null) {
            TransmitterApp.sender.enabled = false;
            // join blocks until the old sender thread has ended, so only the new context's sender
            // runs the first sync.
            TransmitterApp.sender.join();
        }
        TransmitterApp.start(TestApp.args("j1", "http://127.0.0.1:1"));
        String port = TransmitterApp.context.getEnvironment().getProperty("local.server.port");
        HttpResponse<String> response = HttpClient.newHttpClient().send(HttpRequest.newBuilder(
                URI.create("http://localhost:" + port + "/client/ticket?ticket=1")).build(),
                HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        // Polls at most 50 times at 100 ms, about five seconds, because the failing sync runs on
        // the sender thread and may log after the request returns.
        for (int i = 0; i < 50 && !output.getOut().contains("ConnectException"); i++) {
            Thread.sleep(100);
        }
        assertTrue(output.getOut().contains("Servicio Iniciado"));
        assertTrue(output.getOut().contains("ConnectException"));
        assertTrue(TransmitterApp.sender.isAlive());

        TransmitterApp.stop(new String[]{});
        assertFalse(TransmitterApp.sender.isAlive());
        assertTrue(output.getOut().contains("Servicio Detenido"));
        assertFalse(TransmitterApp.context.isActive());
    }
}
