package lormerix.co.skidata.fdi;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.OffsetDateTime;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.sql.DataSource;

import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

import com.sun.net.httpserver.HttpServer;

/**
 * Starts the service once for the tests, as TransmitterApp.start does, over in-memory H2 databases
 * (PARK_DB filled by stubs/parkdb.sql) and a small web service inside the test. The sender's
 * periodic jobs are off, so the tests call ClientService themselves.
 */
public final class TestApp {

    /** A request the web service received: method, path with query, Authorization, body. */
    public record Call(String method, String path, String auth, String body) {}

    /** An answer of the web service: status and body. */
    public record Answer(int status, String body) {}

    public static final List<Call> CALLS = new CopyOnWriteArrayList<>();
    public static final Map<String, Function<Call, Answer>> ROUTES = new ConcurrentHashMap<>();

    private static ConfigurableApplicationContext context;
    private static HttpServer server;

    private TestApp() {
    }

    public static synchronized ConfigurableApplicationContext context() {
        if (context == null) {
            defaultRoutes();
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", exchange -> {
                String path = exchange.getRequestURI().toString();
                Call call = new Call(exchange.getRequestMethod(), path,
                        exchange.getRequestHeaders().getFirst("Authorization"),
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                CALLS.add(call);
                Function<Call, Answer> route = ROUTES.get(exchange.getRequestURI().getPath());
                Answer answer = route == null ? new Answer(404, "{}") : route.apply(call);
                byte[] out = answer.body().getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(answer.status(), out.length);
                exchange.getResponseBody().write(out);
                exchange.close();
            });
            server.start();
            TransmitterApp.start(args("shared", "http://127.0.0.1:" + server.getAddress().getPort()));
            context = TransmitterApp.context;
        }
        return context;
    }

    /** Command-line arguments that point a context at its own in-memory databases. */
    public static String[] args(String name, String endpoint) {
        String mode = ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1";
        return new String[]{"--server.port=0", "--ws.endpoint=" + endpoint,
                "--ws.transmit.inputs=false", "--ws.transmit.transactions=false", "--ws.get.invoice.info=false",
                "--spring.0.datasource.jdbc-url=jdbc:h2:mem:fdi" + name + mode,
                "--spring.1.datasource.jdbc-url=jdbc:h2:mem:park" + name + mode + ";INIT=RUNSCRIPT FROM 'stubs/parkdb.sql'"};
    }

    /** Login with the configured facility and password, and the document types the sender syncs at start. */
    public static void defaultRoutes() {
        ROUTES.clear();
        ROUTES.put("/security/login", call -> call.body().contains("\"facility\":1")
                ? new Answer(200, "{\"key\":\"k1\",\"dateTill\":\"" + OffsetDateTime.now().plusMinutes(5) + "\"}")
                : new Answer(401, "{}"));
        ROUTES.put("/parameter", call -> new Answer(200, "{\"tiposDcto\":[{\"id\":1,\"code\":\"CC\",\"codeDian\":13,"
                + "\"name\":\"Cédula\"},{\"id\":4,\"code\":\"NIT\",\"codeDian\":31,\"name\":\"NIT\"}]}"));
    }

    public static <T> T bean(Class<T> type) {
        return context().getBean(type);
    }

    /** SQL on PARK_DB, as the parking system writes it. */
    public static JdbcTemplate parkDb() {
        return new JdbcTemplate(context().getBean("plDataSource", DataSource.class));
    }

    public static int port() {
        return Integer.parseInt(context().getEnvironment().getProperty("local.server.port"));
    }
}
