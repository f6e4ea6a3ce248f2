/*
 * Boots a Spring Boot context with settings from ./config/service.properties and, once the bean is
 * built, starts a background thread that polls the client service about once per second. Each pass
 * runs a parameter sync at most every 16 minutes, then sends inputs, sends transactions, fetches
 * updated inputs and fetches invoice data, each gated by a property equal to "true". The static
 * fields lastSync, context and sender are shared between the static start/stop entry points and
 * the thread. main registers stop as a shutdown hook and then calls start.
 */
package lormerix.co.skidata.fdi;

import lormerix.co.skidata.fdi.client.ClientService;
import lormerix.co.skidata.fdi.dao.security.TokenDao;

import jakarta.annotation.PostConstruct;

import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.PropertySource;
import org.springframework.core.env.Environment;

@SpringBootApplication
@PropertySource("file:./config/service.properties")
public class TransmitterApp {

    @Autowired
    private ClientService clientService;
    @Autowired
    private Environment env;

    public static TokenDao tokenDao = null;

    public static ConfigurableApplicationContext context = null;

    private static Date lastSync;

    /**
     * lastSync is backdated 16 minutes so the first pass already sees a gap of at least 16 minutes
     * and syncs at once; it is set before the context starts because init launches the thread that
     * reads it.
     */
    public static void start(String[] args) {
        Calendar ca = Calendar.getInstance();
        ca.add(Calendar.MINUTE, -16);
        lastSync = ca.getTime();
        context = SpringApplication.run(TransmitterApp.class, args);
    }

    public static void stop(String[] args) {
        // The loop checks this flag once per pass, so the thread stops only after its current
        // calls and up to one second of sleep; the context is closed once it has stopped.
        // sender is still null when the context failed to start.
        if (sender != null) {
            sender.enabled = false;
            try {
                sender.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (context != null) {
            context.close();
        }
    }


    public static void main(String[] args) {
        // Registered before start, so JVM shutdown always goes through stop and joins the thread
        // before the context closes.
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                TransmitterApp.stop(new String[]{});
            }
        });
        start(args);
    }

    public static Logger logger = LoggerFactory.getLogger(TransmitterApp.class);

    /**
     * Set by init; static so the static stop method can reach the running thread.
     */
    static SenderThread sender;

    /**
     * Non-static inner class, so it reads env and clientService from the bean instance that
     * created it.
     */
    class SenderThread extends Thread {
        public volatile boolean enabled = true;

        public SenderThread() {
            super();
        }

        @Override
        public void run() {
            // Read only once per thread, while the transmit flags below are re-read on every pass
            // and can change without a restart.
            boolean iparkType = "ipark".equals(env.getProperty("ws.sender.type"));
            logger.info("Servicio Iniciado");

            while (enabled) {
                Date now = new Date();
                long diff = now.getTime() - lastSync.getTime();
                // The threshold is 16 * 60 * 1000 = 960000 ms: with lastSync at 10:00:00, a pass
                // at 10:15:59 skips the sync and one at 10:16:00 runs it.
                if (diff >= 16 * 60 * 1000) {
                    lastSync = now;
                    clientService.syncParameter();
                }
                if ("true".equals(env.getProperty("ws.transmit.inputs")))
                    clientService.sendParkingInputs();
                if ("true".equals(env.getProperty("ws.transmit.transactions")))
                    clientService.sendTransactions(iparkType);
                // Same property as sendParkingInputs, so both input calls are switched on and off
                // together, with transactions sent between them.
                if ("true".equals(env.getProperty("ws.transmit.inputs")))
                    clientService.getUpdatedInputs();
                if ("true".equals(env.getProperty("ws.get.invoice.info")))
                    clientService.getInvoiceData();

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the thread through this exception instead
                    // of through the enabled flag.
                    throw new RuntimeException(e);
                }
            }
            logger.info("Servicio Detenido");
        }
    }

    /**
     * Runs after injection, so env and clientService are set before the thread first uses them.
     */
    @PostConstruct
    public void init() {
        sender = new SenderThread();
        sender.start();
    }
}
