package ssl

import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * The SSL set-up ApiFactory installs in debug builds: a socket factory and the trust managers it
 * was made with (the platform's trusted certificates).
 */
object SslHelper {

    private val platformTrustManagers: Array<X509TrustManager> by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        factory.init(null as KeyStore?)
        // Only X509 managers are kept. OkHttp needs one of them matched with the socket factory.
        factory.trustManagers.filterIsInstance<X509TrustManager>().toTypedArray()
    }

    private val sslContext: SSLContext by lazy {
        // Lazy, so the trust store is loaded on first use rather than when the class loads.
        SSLContext.getInstance("TLS").apply { init(null, platformTrustManagers, null) }
    }

    fun getSslSocketFactory(): SSLSocketFactory = sslContext.socketFactory

    fun getTrustManagers(): Array<X509TrustManager> = platformTrustManagers
}
