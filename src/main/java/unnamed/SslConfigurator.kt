/*
 * Builds one TLS socket factory per instance, with the default key managers, trust managers and
 * randomness, and sets it on each HTTPS connection it is given.
 */
package unnamed

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory

/** Makes connections use TLS with the platform's trusted certificates. */
class SslConfigurator {
    private val socketFactory: SSLSocketFactory = SSLContext.getInstance("TLS").apply { init(null, null, null) }.socketFactory

    /**
     * Must run before the connection connects, since the factory is only used when the socket is
     * created.
     */
    fun configure(connection: HttpsURLConnection) {
        connection.sslSocketFactory = socketFactory
    }
}
