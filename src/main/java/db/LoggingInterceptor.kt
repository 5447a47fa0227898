/*
 * Writes a log record for each request and its response. It collects the URL, headers and
 * printable body of the request, proceeds down the chain, then reads a JSON response body from a
 * buffered copy and decrypts an encrypted data field for display. The parsed body decides whether
 * the call counts as successful, which selects info or error level. Requests to the log-upload
 * endpoint are logged at debug level. On an exception the record is logged with the error details
 * and the exception is rethrown.
 */
package db

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.daltato.data.net.daltato.BaseData
import com.daltato.data.net.daltato.JavaNetEntity
import com.daltato.data.net.daltato.NetRequestInfo
import com.daltato.net.EncryptBaseEntity
import crypto.MasterHelper
import curl.CurlBuilder
import curl.CurlOptions
import debug.DebugConfig
import app.log.Logger
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import app.resource.OkCheckable
import utils.NetUtils
import java.io.IOException

class LoggingInterceptor : Interceptor {

    companion object {

        /**
         * 最大 CURL 日志
         */
        private const val MAX_CURL_SIZE = 10 * 1024 * 1024L
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val sb = StringBuilder("\n")
        //请求url _log
        val requestUrl = request.url.toString()
            .replace("http:", "app:")
            .replace("https:", "app:")

        sb.append("request url: ").append(requestUrl).append("\n")
        //显示请求头部
        val headers = request.headers
        sb.append("request headers: ")
            .append(NetUtils.formatHeaders(headers.toMap()))

        // 是否是日志
        val isLogReport = request.url.toString().startsWith(
            "http://logs.example/logstores"
        )

        val requestBody = request.body
        if (requestBody != null) {
            val cb = Buffer()
            // The body is copied into a local buffer for printing, and the request keeps its own
            // body for chain.proceed.
            requestBody.writeTo(cb)
            // Only JSON and form bodies are printed. Any other body, such as a multipart upload,
            // gets a placeholder line instead.
            if (!isJsonContentType(requestBody.contentType()) && requestBody !is FormBody) {
                sb.append("request body: 过长的请求参数不执行打印")
            } else {
                var requestBodyStr = cb.readString(Charsets.UTF_8)
                if (requestBodyStr.isNotEmpty()) {
                    val url = request.url.run { "${scheme}://${host}/" }.trim()
                    // 加密接口的请求参数先解密再打印
                    if (url.startsWith("http://wmc") || url.startsWith("https://wmc")) {
                        // A null decryption result is logged as an empty body.
                        requestBodyStr = MasterHelper.decrypt(requestBodyStr).orEmpty()
                    }
                }
                sb.append("request body: ").append(requestBodyStr)
            }
        }

        val responseSb = StringBuilder("\t")

        try {
            val response = chain.proceed(request)
            val body = response.body
            var isRequestOk = response.isSuccessful
            // A body whose source is already closed is skipped, and the response text stays empty.
            if (body != null && body.source().isOpen) {
                if (isJsonContentType(body.contentType())) {
                    val source = body.source()
                    source.request(Long.MAX_VALUE) // Buffer the entire body.
                    // Reading from a clone leaves the buffered bytes in place, so the caller still
                    // receives the full body.
                    var result = source.buffer.clone().readString(Charsets.UTF_8)
                    val gson = Gson().newBuilder().create()
                    try {
                        val entity = gson.fromJson(result, EncryptBaseEntity::class.java)
                        // Success here means code 0 or 200, and this result replaces the HTTP
                        // status verdict.
                        isRequestOk = isSuccessCode(entity)
                        if (entity.data != null && entity.data is String) {
                            val decrypt = MasterHelper.decrypt(entity.data as String)
                            try {
                                entity.setNewData(JsonParser.parseString(decrypt).asJsonObject)
                            } catch (e: Exception) {
                                // If the decrypted text is neither an object nor an array, this
                                // throws to the outer catch, and result stays the undecrypted
                                // text.
                                entity.setNewData(JsonParser.parseString(decrypt).asJsonArray)
                            }
                            result = gson.toJson(entity)
                        }
                    } catch (e: Exception) {
                        // The fallbacks try the other response shapes in order. The first one Gson
                        // parses sets success from its isOK result, and if none parses the call is
                        // logged as failed.
                        Logger.d(e.message)
                        try {
                            val info = gson.fromJson<NetRequestInfo<BaseData>>(
                                result,
                                object : TypeToken<NetRequestInfo<BaseData>?>() {}.type)
                            isRequestOk = isOkResult(info)
                        } catch (e: Exception) {
                            try {
                                val info = gson.fromJson<JavaNetEntity<*>>(
                                    result,
                                    object : TypeToken<JavaNetEntity<*>?>() {}.type,
                                )
                                isRequestOk = isOkResult(info)
                            } catch (e: Exception) {
                                Logger.d(e.message)
                                isRequestOk = false
                            }

                        }
                    }
                    responseSb.append(result)
                } else {
                    // This note is added to the request text, so the response section stays blank.
                    sb.append("过长的响应内容不执行打印")
                }
            }
            // Log-report requests are logged at debug level whatever their outcome, so uploading
            // logs creates no info or error entries.
            if (isLogReport) {
                NetUtils.logDebug("👇====request====👇")
                // On this path the curl form is built only when DebugConfig.isDebug() is true,
                // while the exception path below always builds it.
                if (DebugConfig.isDebug()) {
                    val curl = getCurlBuilder(request).build()
                    NetUtils.logDebug(curl)
                }
                NetUtils.logDebug(sb.toString())
                NetUtils.logDebug("response: ")
                NetUtils.logDebug(responseSb.toString())
                NetUtils.logDebug("👆====END====👆")
            } else {
                if (isRequestOk) {
                    NetUtils.logInfo("👇====request====👇")
                    if (DebugConfig.isDebug()) {
                        val curl = getCurlBuilder(request).build()
                        NetUtils.logInfo(curl)
                    }
                    NetUtils.logInfo(sb.toString())
                    NetUtils.logInfo("response: ")
                    NetUtils.logInfo(responseSb.toString())
                    NetUtils.logInfo("👆====END====👆")
                } else {
                    NetUtils.logError("👇====request====👇")
                    if (DebugConfig.isDebug()) {
                        val curl = getCurlBuilder(request).build()
                        NetUtils.logError(curl)
                    }
                    NetUtils.logError(sb.toString())
                    NetUtils.logError("response: ")
                    NetUtils.logError(responseSb.toString())
                    NetUtils.logError("👆====END====👆")
                }
            }
            return response
        } catch (e: Exception) {

            // A failed ordinary request is logged as an error with the exception message. A failed
            // log-report request logs at debug level with whatever response text was collected
            // before the failure.
            if (!isLogReport) {
                NetUtils.logError("👇====request====👇")
                val curl = getCurlBuilder(request).build()
                NetUtils.logError(curl)
                NetUtils.logError(sb.toString())
                NetUtils.logError("response: ")
                NetUtils.logError(e.message ?: "request error")
                NetUtils.logError("👆====END====👆")
            } else {
                NetUtils.logDebug("👇====request====👇")
                val curl = getCurlBuilder(request).build()
                NetUtils.logDebug(curl)
                NetUtils.logDebug(sb.toString())
                NetUtils.logDebug("response: ")
                NetUtils.logDebug(responseSb.toString())
                NetUtils.logDebug("👆====END====👆")
            }

            // The exception is rethrown after logging, so the caller still receives the original
            // exception.
            throw e
        }
    }

    private fun getCurlBuilder(request: Request): CurlBuilder {
        return CurlBuilder(
            request,
            MAX_CURL_SIZE,
            ArrayList(),
            CurlOptions.Default,
            " "
        )
    }

    /**
     * 请求返回json类型
     */
    private fun isJsonContentType(mediaType: MediaType?): Boolean =
        mediaType?.toString()?.startsWith("application/json") == true


    private fun isSuccessCode(e: EncryptBaseEntity<*>): Boolean =
        e.code == 0 || e.code == 200

    /**
     * A null result counts as failure.
     */
    private fun isOkResult(result: OkCheckable<*>?): Boolean =
        result?.isOK() ?: false
}
