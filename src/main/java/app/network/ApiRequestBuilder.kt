/*
 * Accumulates one request's method, url, content type, JSON, params, headers, file and progress
 * callback, then hands itself to a fresh ApiRequestDispatcher on execute. Scalar settings go into
 * the data Bundle under the keys the dispatcher reads with its defaults. The maps merge across
 * repeated calls.
 */
package app.network

import android.os.Bundle
import api2.TransferRequest
import app.net.client.RequestBuilder
import java.io.File
import retrofit2.Response
import okhttp3.ResponseBody

/**
 * Collects the settings of one request and hands them to [ApiRequestDispatcher].
 */
class ApiRequestBuilder private constructor() : RequestBuilder, TransferRequest {
    /**
     * Backs formParams, which is exposed read-only, so callers add entries only through
     * setFormParams.
     */
    private val bodyParams = mutableMapOf<String, String>()
    override val data: Bundle = Bundle()
    override var file: File? = null
        private set
    override val queryParams: MutableMap<String, String> = mutableMapOf<String, String>()
    override val headers: MutableMap<String, String> = mutableMapOf<String, String>()
    override val formParams: Map<String, String>
        get() = bodyParams
    override var progress: (i: Long, url: String) -> Unit = { _, _ -> }
        private set

    override fun contentType(contentType: String): RequestBuilder {
        if (contentType.isNotEmpty()) {
            // An empty value is ignored, so the dispatcher's default form content type stays in
            // force.
            data.putString("content-type", contentType)
        }
        return this
    }

    override fun setMethod(method: String): RequestBuilder {
        if (method.isNotEmpty()) {
            data.putString("method", method)
        }
        return this
    }

    override fun setHeaders(headers: Map<String, String>): RequestBuilder {
        // New entries merge into earlier ones. A repeated key overwrites its value and empty keys
        // are skipped, so no call can clear the map.
        for ((key, value) in headers) {
            if (key.isEmpty()) {
                continue
            }
            this.headers[key] = value
        }
        return this
    }

    override fun setFormParams(parameters: Map<String, String>): RequestBuilder {
        for ((key, value) in parameters) {
            if (key.isEmpty()) {
                continue
            }
            bodyParams[key] = value
        }
        return this
    }

    override fun setRawBody(json: String): RequestBuilder {
        // Empty input leaves any previously set JSON in place.
        if (!json.isNullOrEmpty()) data.putString("json_string", json)
        return this
    }

    override fun setQueryParams(parameters: Map<String, String>): RequestBuilder {
        for ((key, value) in parameters) {
            if (key.isEmpty()) {
                continue
            }
            queryParams[key] = value
        }
        return this
    }

    override fun url(url: String): RequestBuilder {
        if (url.isNotEmpty()) {
            data.putString("url", url)
        }
        return this
    }

    override fun setFile(file: File): RequestBuilder {
        this.file = file
        return this
    }

    /**
     * Only stores the callback and transfers nothing. The dispatcher passes it on only for
     * multipart uploads.
     */
    override suspend fun download(progress: (i: Long, url: String) -> Unit): RequestBuilder {
        this.progress = progress
        return this
    }

    override suspend fun execute(): Response<ResponseBody> {
        // Each call builds a new dispatcher, which holds no state between requests.
        return createRequest().execute(this)
    }

    private fun createRequest(): ApiRequestDispatcher {
        return ApiRequestDispatcher()
    }

    companion object {
        fun create(): RequestBuilder = ApiRequestBuilder()
    }
}
