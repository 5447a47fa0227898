/*
 * Provides one process-wide Retrofit ApiService backed by a lazily built OkHttpClient. The client
 * resolves hosts through DnsCache and runs six interceptors in the order they are added. The
 * service is created on first access of api and is cached until invalidateApi clears it, which
 * happens only in debug builds.
 */
package app.network

import api2.ApiService
import app.net.client.HttpGlobalConfig
import debug.DebugConfig
import dns.DnsCache
import db.HeaderInterceptor
import db.JsonResponseInterceptor
import db.LoggingInterceptor
import db.RequestEncryptInterceptor
import db.ResponseDecryptInterceptor
import db.SystemPauseInterceptor
import retrofit2.Retrofit
import ssl.SslHelper
import okhttp3.Dns
import okhttp3.OkHttpClient
import java.net.InetAddress
import java.util.concurrent.TimeUnit

class ApiFactory private constructor() {
    private val clientLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            val builder = OkHttpClient.Builder()
                .dns(object : Dns {
                    override fun lookup(hostname: String): List<InetAddress> {
                        // A null from DnsCache means there is no cached entry, so the system
                        // resolver answers instead.
                        return DnsCache.lookup(hostname) ?: Dns.SYSTEM.lookup(hostname)
                    }
                })
                .addInterceptor(JsonResponseInterceptor.getInstance())
                .addInterceptor(HeaderInterceptor())
                .addInterceptor(RequestEncryptInterceptor())
                .addInterceptor(ResponseDecryptInterceptor())
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(SystemPauseInterceptor())
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout((if (DebugConfig.isDebug() && longTimeoutEnabled) 120 else 20).toLong(), TimeUnit.SECONDS)
            if (DebugConfig.isDebug()) { // 调试模式下使用自定义的 SSL 配置
                builder.sslSocketFactory(SslHelper.getSslSocketFactory(), SslHelper.getTrustManagers()[0])
            }
            builder.build()
        }

    private val client: OkHttpClient by clientLazy

    private var cachedApi: ApiService? = null
    private var longTimeoutEnabled: Boolean = true

    val api: ApiService
        get() {
            // This is a double-checked read. Once a service is cached, the read outside the lock
            // skips locking. The second read inside the lock stops two threads from each creating
            // a service.
            return cachedApi ?: synchronized(this) {
                cachedApi ?: createApi().also { cachedApi = it }
            }
        }

    private fun createApi(): ApiService {
        val builder = Retrofit.Builder()
            .client(client)
            .apply {
                // With no configured base url none is set, and Retrofit's build then throws
                // because a base url is required.
                HttpGlobalConfig.getBaseUrl()?.let {
                    baseUrl(it)
                }
            }
        return builder.build()
            .create(ApiService::class.java)
    }

    // drops the cached api so that the next access builds it again (debug only)
    fun invalidateApi() {
        if (!DebugConfig.isDebug()) {
            return
        }
        // Only the service is dropped and the lazily built client is kept. A rebuilt service
        // rereads the base url but keeps the same timeouts, interceptors and SSL setup.
        cachedApi = null
    }

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ApiFactory()
        }

        fun getInstance(): ApiFactory {
            return instanceLazy.value
        }
    }
}
