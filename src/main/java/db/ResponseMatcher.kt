/*
 * Tests one response's parsed JSON together with its request. JsonResponseInterceptor stops at the
 * first matcher that returns true.
 */
package db

import okhttp3.Request
import org.json.JSONObject

interface ResponseMatcher {

    fun matches(request: Request, json: JSONObject): Boolean

}
