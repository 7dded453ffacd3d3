package app.upload;

import java.security.GeneralSecurityException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

/**
 * TLS settings of the app's HTTP clients: the platform's trusted certificates and its host name
 * check.
 */
public class SslConfig {

    public static final HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * @return a TLS context, or null when the platform has none (the client keeps its default)
     */
    public static SSLContext createSslContext() {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, null, null);
            return sslContext;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
