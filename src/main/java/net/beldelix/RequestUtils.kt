/*
 * Sends HTTP requests through a request builder, parses JSON response bodies into a caller-given
 * type with Gson, and saves a network log when a call fails. Each public do* method resolves the
 * URL, calls realRequest, builds a log entry with the status code, runs checkResponse, and then
 * runs parseResponse. The log is saved at one of three points: realRequest when execution throws,
 * checkResponse on a non-success status, and parseResponse when Gson fails. On success the log
 * entry is built but never saved.
 */
package net.beldelix

import app.abnormal.log.LogDataBuilder
import app.log.Logger
import app.abnormal.log.model.ErrorType
import app.abnormal.log.NetLogs
import app.net.NetException
import app.net.client.HttpGlobalConfig
import app.net.client.RequestBuilderFactory
import app.network.NetHeaderFilter
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.File
import java.io.Reader
import java.lang.reflect.Type

internal object RequestUtils {

    /**
     * One Gson instance is shared by every parse in this object.
     */
    private val gson = Gson().newBuilder().create()

    private fun buildLog(
        url: String,
        requestType: String,
        errorType: String = "",
        queryParameter: Map<String, String>?,
        postParameter: Map<String, String>?,
        postBodyParameter: Map<String, String?>?,
        responseCode: String = "",
        responseContent: String = "",
        errorMessage: String = ""
    ): LogDataBuilder {
        // Provided headers go in first and common headers second, so a common header replaces a
        // provided header that has the same key.
        val headers = mutableMapOf<String, String>()
        val provideHeaders = HttpGlobalConfig.provideHeaders(
            NetHeaderFilter("DALTATO-v2")
        )
        val commonHeaders = HttpGlobalConfig.getCommonHeaders()

        if (provideHeaders != null) {
            headers.putAll(provideHeaders)
        }
        headers.putAll(commonHeaders)
        return NetLogs.buildLog(
            url,
            requestType,
            errorType,
            headers,
            queryParameter,
            postParameter,
            postBodyParameter,
            responseCode,
            responseContent,
            errorMessage
        )
    }

    /**
     * Called only on the failure paths, after the entry has been filled in, so that each saved
     * entry carries an error type.
     */
    private fun finishLog(log: LogDataBuilder, errorType: ErrorType) {
        log.setErrorType(errorType)
        NetLogs.save(log)
    }

    private fun <T> parseJson(content: Reader?, type: Type): T {
        return gson.fromJson(content, type)
    }

    /**
     * If Gson throws, whatever is still unread in the reader is copied into the log with the
     * target type, the log is saved, and the same exception is rethrown. The finally block closes
     * the reader on both success and failure.
     */
    private fun <T> parseResponse(log: LogDataBuilder, content: Reader?, type: Type): T {
        try {
            return parseJson(content, type)
        } catch (e: Exception) {
            val sb = StringBuffer()
            // Lines are appended with no separator, so line breaks from the body are lost in the
            // log.
            content?.forEachLine { sb.append(it) }
            log.putDataAndClass(sb.toString(), type)
            finishLog(log, ErrorType.ANDROID_DATA_FORMAT_ERR)
            Logger.e(e.message ?: "")
            throw e
        } finally {
            content?.close()
        }
    }

    /**
     * A successful response passes through untouched. Otherwise the URL is reported, the error
     * body text (empty when there is none) becomes the log message, and the thrown exception
     * carries the HTTP status code.
     */
    private fun checkResponse(response: Response<ResponseBody>, log: LogDataBuilder, url: String) {
        if (!response.isSuccessful) {
            HttpGlobalConfig.reportError(url)
            val errorBody = response.errorBody()?.string() ?: ""
            log.setErrorMessage(errorBody)
            finishLog(log, ErrorType.ANDROID_NET_ERR)
            throw NetException.create(response.code())
        }
    }

    /**
     * Form and query parameters are always set, even when empty. The raw body is set only when the
     * content type equals the exact JSON string and the body is non-empty. A file is attached only
     * when it is non-null and exists on disk; otherwise the request goes out without it.
     */
    private suspend fun realRequest(
        url: String,
        methodName: String,
        queryParams: Map<String, String> = emptyMap(),
        contentType: String = "",
        params: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        rawBody: String = "",
        file: File? = null,
        onProgress: (Long, String) -> Unit = { _, _ -> }
    ): Response<ResponseBody> {
        val builder = RequestBuilderFactory.newBuilder()
        builder.setMethod(methodName).url(url).setFormParams(params).setQueryParams(queryParams)
        if (contentType.isNotEmpty()) {
            builder.contentType(contentType)
        }
        if (contentType == "application/json;charset=utf-8" && rawBody.isNotEmpty()) {
            builder.setRawBody(rawBody)
        }
        if (headers.isNotEmpty()) {
            builder.setHeaders(headers)
        }
        if (file != null && file.exists()) {
            builder.setFile(file)
            builder.download(onProgress)
        }
        return try {
            builder.execute()
        } catch (e: Exception) {
            HttpGlobalConfig.reportError(url)
            // The JSON body is logged as a single "json" entry. When there is no JSON body, the
            // headers are logged in that same slot.
            val log = buildLog(
                url,
                methodName,
                "",
                queryParams,
                params,
                if (contentType == "application/json;charset=utf-8" && rawBody.isNotEmpty())
                    mapOf("json" to rawBody) else headers,
                "",
                "",
                e.message ?: ""
            )
            finishLog(log, ErrorType.ANDROID_NET_ERR)
            throw e
        }
    }

    // Relative paths are prefixed with the base URL given under "new_base_url".
    private fun resolveUrl(url: String, queryParams: Map<String, String>): String {
        // This applies only when the URL has no http or https scheme and the key is present. For
        // example, base "B/" with url "/x/y" gives "B/x/y". The key is not removed, so it is still
        // sent as a query parameter.
        if (!url.startsWith("https://") && !url.startsWith("http://") && queryParams.containsKey("new_base_url")) {
            return (queryParams["new_base_url"] ?: "").trimEnd('/') + "/" + url.trimStart('/')
        }
        return url
    }

    suspend fun <T> doGet(
        url: String,
        params: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        type: Type
    ): T {
        val finalUrl = resolveUrl(url, queryParams)
        // With the map plus operator the right side wins, so a key found in both maps takes its
        // value from params.
        val response = realRequest(
            finalUrl,
            "GET",
            // A GET carries its parameters in the query string.
            queryParams + params
        )
        // The log is built only after a response arrives; the failure of realRequest itself is
        // logged inside realRequest.
        val log = buildLog(
            finalUrl,
            "GET",
            "",
            queryParams,
            params,
            emptyMap(),
            "${response.code()}",
            "",
            ""
        )
        // The status is checked before parsing, so an error body is never handed to Gson.
        checkResponse(response, log, finalUrl)
        return parseResponse(log, response.body()?.charStream(), type)
    }

    suspend fun <T> doPostFile(
        url: String,
        params: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        file: File?,
        type: Type,
        onProgress: (Long, String) -> Unit = { _, _ -> }
    ): T {
        val finalUrl = resolveUrl(url, queryParams)
        // The file and progress callback go to realRequest, which attaches them only if the file
        // exists.
        val response = realRequest(
            finalUrl,
            "POST",
            queryParams,
            "multipart/form-data;charset=utf-8",
            params,
            headers,
            file = file,
            onProgress = onProgress
        )
        val log = buildLog(
            finalUrl,
            "POST",
            "",
            queryParams,
            params,
            headers,
            "${response.code()}",
            "",
            ""
        )
        // Same check-then-parse order as doGet.
        checkResponse(response, log, finalUrl)
        return parseResponse(log, response.body()?.charStream(), type)
    }

    suspend fun <T> doPostForm(
        url: String,
        params: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        type: Type
    ): T {
        val finalUrl = resolveUrl(url, queryParams)
        val response = realRequest(
            finalUrl,
            "POST",
            queryParams,
            "application/x-www-form-urlencoded;charset=utf-8",
            params,
            headers
        )
        val log = buildLog(
            finalUrl,
            "POST",
            "",
            queryParams,
            params,
            headers,
            "${response.code()}",
            "",
            ""
        )
        checkResponse(response, log, finalUrl)
        return parseResponse(log, response.body()?.charStream(), type)
    }

    suspend fun <T> doPostJson(
        url: String,
        params: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        json: String? = "",
        type: Type,
        isOldApi: Boolean? = true
    ): T {
        // A false or null isOldApi skips base-URL resolution and uses the URL unchanged.
        val finalUrl = if (isOldApi == true) {
            resolveUrl(url, queryParams)
        } else {
            url
        }
        // A null json becomes empty, and an empty body means realRequest sets no raw body.
        val response = realRequest(
            finalUrl,
            "POST",
            queryParams,
            "application/json;charset=utf-8",
            params,
            rawBody = json ?: ""
        )
        // The log records the json argument as given, including null.
        val log = buildLog(
            finalUrl,
            "POST",
            "",
            queryParams,
            params,
            mapOf("json" to json),
            "${response.code()}",
            "",
            ""
        )
        checkResponse(response, log, finalUrl)
        return parseResponse(log, response.body()?.charStream(), type)
    }

    suspend fun <T> doPutForm(
        url: String,
        params: Map<String, String> = emptyMap(),
        queryParams: Map<String, String> = emptyMap(),
        headers: Map<String, String> = emptyMap(),
        type: Type
    ): T {
        // Behaves like doPostForm except that it sends the PUT method.
        val finalUrl = resolveUrl(url, queryParams)
        val response = realRequest(
            finalUrl,
            "PUT",
            queryParams,
            "application/x-www-form-urlencoded;charset=utf-8",
            params,
            headers
        )
        val log = buildLog(
            finalUrl,
            "PUT",
            "",
            queryParams,
            params,
            headers,
            "${response.code()}",
            "",
            ""
        )
        checkResponse(response, log, finalUrl)
        return parseResponse(log, response.body()?.charStream(), type)
    }
}
