/*
 * Callback contract reporting authorization success, a string result map, or an error.
 */
package callback

interface AuthCallback {
    fun onSuccess(code: Int)
    fun onResult(code: Int, data: MutableMap<String, String>)
    fun onError(code: Int, msg: String)
}
