/*
 * Hostname verifier that passes every check to the JVM default HttpsURLConnection verifier,
 * captured once when the class loads, and returns its result unchanged.
 */
package lormerix.co.skidata.fdi.client;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class NullHostNameVerifier implements HostnameVerifier {
    private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public boolean verify(String hostname, SSLSession session){
     return PLATFORM_VERIFIER.verify(hostname, session);
    }
}
