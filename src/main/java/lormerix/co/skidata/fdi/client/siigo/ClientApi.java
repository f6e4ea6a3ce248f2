package lormerix.co.skidata.fdi.client.siigo;

import lormerix.co.skidata.fdi.TransmitterApp;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;
import org.springframework.stereotype.Component;

/**
 * One new HttpClient is built per call, so no connections or settings are shared between requests
 * or threads.
 */
@Component
public class ClientApi {

    /**
     * Authenticate Siigo Api
     * @param url authentication endpoint
     * @param body credentials sent as JSON
     * @return the response body, or null when the status is not 200
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public JSONObject authenticate(String url,JSONObject body)  throws URISyntaxException, IOException, InterruptedException{
        // Connect attempts give up after 3 seconds. The 5-second request timeout below covers the
        // wait for the response, and it fails with HttpTimeoutException, which is an IOException.
        HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(3)).build();
        HttpRequest request = HttpRequest.newBuilder()
                .timeout(Duration.ofSeconds(5))
                .uri(new URI(url))
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                .header("Content-Type","application/json")
                .build();

        HttpResponse<String> httpResponse = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
        // Only exactly 200 counts as success; any other status, including other 2xx codes, is
        // logged with its body and gives null.
        if (httpResponse.statusCode() == 200){
            // The body must be a JSON object, or JSONObject throws JSONException.
            return new JSONObject(httpResponse.body());
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":"+httpResponse.body());
        return null;
    }


    /**
     * Send invoic to Siigo Api
     * @param url invoice endpoint
     * @param token bearer token
     * @param body invoice sent as JSON
     * @param key idempotency key
     * @return status and response body
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public JSONObject sendInvoic(String url,String token,JSONObject body,String key)  throws URISyntaxException, IOException, InterruptedException {
        // The status is returned along with the body, so the caller decides whether the call
        // succeeded.
        HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(3)).build();
        HttpRequest request = HttpRequest.newBuilder()
                .timeout(Duration.ofSeconds(5))
                .uri(new URI(url))
                .header("Authorization","Bearer "+token)
                .header("Partner-Id","YOUR_PARTNER_ID")
                .POST(HttpRequest.BodyPublishers.ofString(body.toString()))
                .header("Content-Type","application/json")
                .header("Idempotency-Key",key)
                .build();

        HttpResponse<String> httpResponse = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
        JSONObject result = new JSONObject();
        result.put("status",httpResponse.statusCode());
        // The body is parsed whatever the status. An empty body, HTML or a JSON array is kept as
        // text, so the status still reaches the caller.
        try {
            result.put("response",new JSONObject(httpResponse.body()));
        } catch (JSONException ex) {
            result.put("response",httpResponse.body());
        }

        return result;
    }

    /**
     * Get invoic from Siigo Api
     * @param url invoice endpoint
     * @param token bearer token
     * @return status and response body
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public JSONObject getInvoic(String url,String token)  throws URISyntaxException, IOException, InterruptedException {
        HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(3)).build();
        HttpRequest request = HttpRequest.newBuilder()
                .timeout(Duration.ofSeconds(5))
                .uri(new URI(url))
                .header("Authorization","Bearer "+token)
                .header("Partner-Id","YOUR_PARTNER_ID")
                .GET()
                .build();

        HttpResponse<String> httpResponse = httpClient.send(request, HttpResponse.BodyHandlers.ofString());
        JSONObject result = new JSONObject();
        result.put("status",httpResponse.statusCode());
        // The body is parsed the same way as in sendInvoic, so an empty or non-object body is kept
        // as text.
        try {
            result.put("response",new JSONObject(httpResponse.body()));
        } catch (JSONException ex) {
            result.put("response",httpResponse.body());
        }

        return result;
    }
}
