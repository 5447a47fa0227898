/*
 * Watches successful JSON responses for a system_pause error code and passes the pause details to
 * HttpGlobalConfig, either as a url or as html, together with the allow_return flag. A flag shared
 * by all instances lets only one response be inspected at a time. The flag is cleared when no
 * pause was handled, so after one pause is handled later responses pass through unchecked. The
 * response itself is always returned unchanged.
 */
package db

import app.net.client.HttpGlobalConfig
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 识别响应中的系统暂停状态，同一时间只处理一次
 */
class SystemPauseInterceptor : Interceptor {
    companion object {
        /**
         * The flag is static, so every SystemPauseInterceptor instance in the process shares it.
         */
        private val pauseHandled = AtomicBoolean(false)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        // While another response holds the flag, this response is not inspected at all.
        if (pauseHandled.compareAndSet(false, true)) {
            var isOK = false
            if (response.isSuccessful) {
                response.body?.let { body ->
                    val contentType: String? = body.contentType()?.toString()
                    // Only the first 4096 bytes are peeked. A longer body is cut off, fails JSON
                    // parsing, and counts as not handled.
                    val result = response.peekBody(4096).string().trim()
                    if (result.isNotBlank() && contentType?.contains("application/json") == true) {
                        try {
                            val resultJson = JSONObject(result)
                            if (resultJson.has("data")) {
                                // data may be a nested object or a string holding JSON. optString
                                // returns its text in either case, and that text is parsed again.
                                val dataJSONObject = JSONObject(resultJson.optString("data"))
                                val errcode = dataJSONObject.optString("errcode")
                                if (
                                    errcode == "system_pause"
                                    && dataJSONObject.has("system_pause_data")
                                ) {
                                    val data = JSONObject(dataJSONObject.optString("system_pause_data"))
                                    // Any other type leaves isOK false, so the flag is released.
                                    when (data.optString("type")) {
                                        "url" -> {
                                            HttpGlobalConfig.notifyDownloadProgress(
                                                data.optString("url"),
                                                data.optBoolean("allow_return")
                                            )
                                            isOK = true
                                        }

                                        "html" -> {
                                            HttpGlobalConfig.notifyUploadProgress(
                                                data.optString("html"),
                                                data.optBoolean("allow_return")
                                            )
                                            isOK = true
                                        }
                                    }

                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            isOK = false
                        }
                    }
                }
            }
            // The flag is released only when nothing was handled, so it stays set after a handled
            // pause.
            if (!isOK) pauseHandled.getAndSet(false)
        }
        return response

    }

}
