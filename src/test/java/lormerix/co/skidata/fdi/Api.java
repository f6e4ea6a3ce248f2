package lormerix.co.skidata.fdi;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.json.JSONObject;

import lormerix.co.skidata.fdi.beans.TipoDcto;
import lormerix.co.skidata.fdi.repos.TipoDctoRepo;

/** Calls on the service's real HTTP port, and fdidb rows several test classes need. */
public final class Api {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private Api() {
    }

    public static HttpResponse<String> get(String path) throws Exception {
        return send(HttpRequest.newBuilder(uri(path)).GET());
    }

    public static HttpResponse<String> post(String path, JSONObject body) throws Exception {
        return send(HttpRequest.newBuilder(uri(path)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString())));
    }

    private static URI uri(String path) {
        return URI.create("http://localhost:" + TestApp.port() + path);
    }

    private static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    /**
     * The document type as the sender's first sync stores it from the default /parameter route;
     * saved here only if that sync has not stored it within two seconds.
     */
    public static TipoDcto tipoDcto(byte id, String abbr, String name) throws InterruptedException {
        TipoDctoRepo repo = TestApp.bean(TipoDctoRepo.class);
        for (int i = 0; i < 20 && repo.findById(id).isEmpty(); i++) {
            Thread.sleep(100);
        }
        return repo.findById(id).orElseGet(() -> {
            TipoDcto tipo = new TipoDcto();
            tipo.setId(id);
            tipo.setAbbr(abbr);
            tipo.setName(name);
            return repo.save(tipo);
        });
    }
}
