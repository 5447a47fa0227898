package utils

import app.log.Logger

/**
 * Log lines of the network stack, through the app's Logger under one tag.
 */
object NetUtils {

    /**
     * Every line shares one tag, so network logs can be filtered together.
     */
    private const val TAG = "net"

    /** One "name: value" line per header. */
    fun formatHeaders(headers: Map<String, String>): String =
        headers.entries.joinToString(separator = "") { "${it.key}: ${it.value}\n" }

    fun logDebug(msg: String) = Logger.log(TAG, msg)

    fun logInfo(msg: String) = Logger.i(TAG, msg)

    fun logError(msg: String) = Logger.e(TAG, msg)
}
