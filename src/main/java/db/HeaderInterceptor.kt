/*
 * Rebuilds each outgoing request's headers from three layers before passing it down the chain:
 * global common headers, then headers chosen by the request's KEY_HEADER_VERSION value, then the
 * request's own headers. Each later layer overrides same-named keys from the earlier ones. The two
 * control headers are stripped before sending. A timeout is rethrown as is, and any other failure
 * is wrapped with the request URL.
 */
package db

import app.net.client.HttpGlobalConfig
import app.net.NetIOException
import app.network.NetHeaderFilter
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException

class HeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            val newBuilder = request.newBuilder()
            val newHeaders = mutableMapOf<String, String>()

            val defaultHeader = HttpGlobalConfig.getCommonHeaders()
            defaultHeader.map {
                if (it.key.isNotEmpty()) {
                    newHeaders[it.key] = it.value
                }
            }

            // The version header may be absent, and the filter is then built with null.
            val key = request.header("KEY_HEADER_VERSION")
            val headers = HttpGlobalConfig.provideHeaders(NetHeaderFilter(key))
            headers?.map {
                if (it.key.isNotEmpty()) {
                    newHeaders[it.key] = it.value
                }
            }

            val requestHeaders = mutableMapOf<String, String>()
            request.headers.names().map { name ->
                request.header(name)?.let {
                    requestHeaders[name] = it
                }
                // Each name is removed as it is read, which clears the builder, so the merged map
                // below becomes the only source of headers. A name repeated in the request keeps
                // only its last value, because header(name) returns the last one.
                newBuilder.removeHeader(name)     //移除全部的header
            }

            // Request headers are written last, so they win over both global layers: a request
            // that sets Accept overrides a common Accept.
            requestHeaders.map {
                newHeaders[it.key] = it.value
            }
            newHeaders.map {
                newBuilder.addHeader(it.key, it.value)
            }

            // The two control headers are removed only after the merge because the loop above
            // copied them back in from the request's own headers.
            val newRequest = newBuilder.removeHeader("KEY_HEADER_VERSION")     //移除版本的header 不把版本发送到网络请求中
                .removeHeader("new_base_url") //移除BaseUrl的header 不把BaseUrl发送到网络请求中
                .method(request.method, request.body).build()
            chain.proceed(newRequest)
        } catch (e: SocketTimeoutException) {
            // A timeout keeps its type, so the view model can tell the user it timed out.
            throw e
        } catch (e: Exception) {

            // Any other failure, including one from downstream, is rethrown as NetIOException
            // carrying the URL.
            throw NetIOException(e, request.url.toString())
        }
    }
}
