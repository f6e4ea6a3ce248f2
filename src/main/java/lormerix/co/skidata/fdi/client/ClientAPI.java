package lormerix.co.skidata.fdi.client;

import lormerix.co.skidata.fdi.TransmitterApp;
import lormerix.co.skidata.fdi.dao.api.ParameterDao;
import lormerix.co.skidata.fdi.dao.api.ParkingInputDao;
import lormerix.co.skidata.fdi.dao.api.ParkingUpdatedDao;
import lormerix.co.skidata.fdi.dao.api.TipoDctoDao;
import lormerix.co.skidata.fdi.dao.api.TransactionDao;
import lormerix.co.skidata.fdi.dao.security.TokenDao;
import lormerix.co.skidata.fdi.dao.security.UserDao;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.springframework.stereotype.Component;

/**
 * Calls of the central web service. Bodies are the DAOs as org.json writes them, so the JSON field
 * names are their bean property names and null properties are left out. One new HttpClient is
 * built per call, so no connections or settings are shared between requests or threads.
 */
@Component
public class ClientAPI {

    /**
     * Logs in to the web service.
     * @param url login endpoint
     * @param userDao facility and password, sent as JSON
     * @return key and expiry, or null when the status is not 200
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public TokenDao getToken(String url, UserDao userDao) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, null, new JSONObject(userDao).toString());
        if (httpResponse.statusCode() == 200) {
            JSONObject body = new JSONObject(httpResponse.body());
            TokenDao tokenDao = new TokenDao();
            tokenDao.setKey(body.getString("key"));
            // dateTill is ISO-8601 with offset, e.g. 2026-12-16T20:00:00+00:00.
            tokenDao.setDateTill(Date.from(OffsetDateTime.parse(body.getString("dateTill")).toInstant()));
            return tokenDao;
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return null;
    }

    /**
     * Sends one parking input.
     * @param url input endpoint
     * @param key token
     * @param parkingInputDao the input, sent as JSON
     * @return true when the status is 200 or 201
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public boolean sendParkingInput(String url, String key, ParkingInputDao parkingInputDao) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, new JSONObject(parkingInputDao).toString());
        if (httpResponse.statusCode() == 200 || httpResponse.statusCode() == 201) {
            return true;
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return false;
    }

    /**
     * Asks for a client by document; the query goes in the url.
     * @param url client endpoint with its query
     * @param key token
     * @return the response body, or null when the status is not 200
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public JSONObject findClient(String url, String key) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, null);
        if (httpResponse.statusCode() == 200) {
            return new JSONObject(httpResponse.body());
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return null;
    }

    /**
     * Asks for the invoice data of the given transactions.
     * @param url invoices endpoint
     * @param key token
     * @param ids transaction ids, sent as a JSON array
     * @return the response body, or an empty array when the status is not 200, because the caller
     *         reads the result outside its error handling
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public JSONArray getInfoInvoces(String url, String key, JSONArray ids) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, ids.toString());
        if (httpResponse.statusCode() == 200) {
            return new JSONArray(httpResponse.body());
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return new JSONArray();
    }

    /**
     * Sends one sale with its client, items, discounts and payments.
     * @param url transaction endpoint
     * @param key token
     * @param transactionDao the sale, sent as JSON
     * @return true when the status is 200 or 201
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public boolean sendTransactionData(String url, String key, TransactionDao transactionDao) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, new JSONObject(transactionDao).toString());
        if (httpResponse.statusCode() == 200 || httpResponse.statusCode() == 201) {
            return true;
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return false;
    }

    /**
     * Reads the parameters of the web service.
     * @param url parameter endpoint
     * @param key token
     * @return the document types, or null when the status is not 200
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public ParameterDao getParameter(String url, String key) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, null);
        if (httpResponse.statusCode() == 200) {
            JSONObject body = new JSONObject(httpResponse.body());
            ParameterDao parameterDao = new ParameterDao();
            // Without tiposDcto in the body the list stays null and the caller changes nothing.
            JSONArray tiposDcto = body.optJSONArray("tiposDcto");
            if (tiposDcto != null) {
                List<TipoDctoDao> tipoDctoDaos = new ArrayList<>();
                for (int i = 0; i < tiposDcto.length(); i++) {
                    JSONObject object = tiposDcto.getJSONObject(i);
                    TipoDctoDao tipoDctoDao = new TipoDctoDao();
                    tipoDctoDao.setId(object.optIntegerObject("id", null));
                    tipoDctoDao.setCode(object.optString("code", null));
                    tipoDctoDao.setCodeDian(object.optIntegerObject("codeDian", null));
                    tipoDctoDao.setName(object.optString("name", null));
                    tipoDctoDaos.add(tipoDctoDao);
                }
                parameterDao.setTiposDcto(tipoDctoDaos);
            }
            return parameterDao;
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return null;
    }

    /**
     * Reads the clients registered on parking inputs and not yet acknowledged.
     * @param url pending inputs endpoint
     * @param key token
     * @return one entry per input, or an empty list when the status is not 200, because the caller
     *         reads the result outside its error handling
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public List<ParkingUpdatedDao> findUpdatedInputs(String url, String key) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, null);
        List<ParkingUpdatedDao> puds = new ArrayList<>();
        if (httpResponse.statusCode() == 200) {
            JSONArray array = new JSONArray(httpResponse.body());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                // A JSON null or a missing field gives null.
                ParkingUpdatedDao pud = new ParkingUpdatedDao();
                pud.setId(object.optIntegerObject("id", null));
                pud.setTipoDcto(object.optString("tipoDcto", null));
                pud.setNroDcto(object.optString("nroDcto", null));
                pud.setNombre(object.optString("nombre", null));
                pud.setApellidos(object.optString("apellidos", null));
                pud.setRsocial(object.optString("rsocial", null));
                pud.setEmail(object.optString("email", null));
                puds.add(pud);
            }
            return puds;
        }
        TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        return puds;
    }

    /**
     * Acknowledges the client data of one parking input; the input id goes in the url.
     * @param url acknowledgement endpoint
     * @param key token
     * @throws URISyntaxException
     * @throws IOException
     * @throws InterruptedException
     */
    public void updateParkingInput(String url, String key) throws URISyntaxException, IOException, InterruptedException {
        HttpResponse<String> httpResponse = this.send(url, key, "");
        if (httpResponse.statusCode() < 200 || httpResponse.statusCode() > 299) {
            TransmitterApp.logger.error(Integer.toString(httpResponse.statusCode()) + ":" + httpResponse.body());
        }
    }

    /**
     * Sends one call, with the key as a bearer token unless it is null: a GET when body is null,
     * else a POST of that JSON text. Connect attempts give up after 3 seconds and the answer is
     * awaited 5 seconds at most.
     */
    private HttpResponse<String> send(String url, String key, String body) throws URISyntaxException, IOException, InterruptedException {
        HttpClient httpClient = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(3)).build();
        HttpRequest.Builder builder = HttpRequest.newBuilder()
                .timeout(Duration.ofSeconds(5))
                .uri(new URI(url));
        if (key != null) {
            builder.header("Authorization", "Bearer " + key);
        }
        if (body == null) {
            builder.GET();
        } else {
            builder.POST(HttpRequest.BodyPublishers.ofString(body)).header("Content-Type", "application/json");
        }
        return httpClient.send(builder.build(), HttpResponse.BodyHandlers.ofString());
    }
}
