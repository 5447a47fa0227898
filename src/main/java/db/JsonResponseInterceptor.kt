/*
 * Holds one process-wide list of ResponseMatcher objects and offers each JSON response to them in
 * the order they were registered, stopping at the first that returns true. Only a body typed as
 * JSON whose peeked text is wrapped in braces is offered. Any parse error is swallowed, and the
 * response is returned unchanged.
 */
package db

import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

/**
 * 把 JSON 响应交给已注册的匹配器，找到第一个匹配的为止
 */
class JsonResponseInterceptor private constructor() : Interceptor {
    private val handlers = mutableListOf<ResponseMatcher>()

    fun addMatcher(matcher: ResponseMatcher) {
        handlers.add(matcher)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        runCatching {
            if (response.body?.contentType()?.toString()?.contains("application/json") == true) {
                // peekBody copies at most 4096 bytes and leaves the body unread. A longer body is
                // cut off, fails the brace check or JSONObject parsing, and reaches no matcher.
                val result = response.peekBody(4096).string().trim()
                if(result.startsWith("{") && result.endsWith("}")){
                    val resultJson = JSONObject(result)
                    handlers.find { it.matches(request, resultJson) }
                }

            }

        }
        return response
    }

    companion object {
        private val sharedInstance: JsonResponseInterceptor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            JsonResponseInterceptor()
        }

        fun getInstance() = sharedInstance

    }
}
