/*
 * Builds network errors through create, which picks the message from the code. A content-type
 * error keeps the given text, and a method error defaults to "no such method" when the text is
 * empty. Every other code gets a fixed retry message with the code appended.
 */
package app.net

/**
 * 网络请求过程中的错误
 */
class NetException private constructor(private val code: Int, private val msg: String?, private val requestUrl: String?) : Exception(msg) {

    fun getCode(): Int {
        return code
    }

    companion object {
        const val CODE_NORMAL_ERROR = -3
        const val CODE_CONTENT_TYPE_ERROR = -2
        const val CODE_METHOD_ERROR = -1

        fun create(code: Int, errorMessage: String? = "", requestUrl: String? = ""): NetException{
            return when(code){
                CODE_CONTENT_TYPE_ERROR -> {
                    NetException(CODE_CONTENT_TYPE_ERROR, errorMessage ?: "", requestUrl)
                }
                CODE_METHOD_ERROR -> {
                    val message = if (errorMessage.isNullOrEmpty()) "no such method" else errorMessage
                    NetException(CODE_METHOD_ERROR, message, requestUrl)
                }
                else -> {
                    // For example, code 500 ends the message with " 500"; any errorMessage passed
                    // in is dropped.
                    NetException(code, "您的网络好像不太给力，请稍后再试~ $code", requestUrl)
                }
            }
        }
    }
}
