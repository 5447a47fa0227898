package utils

import android.util.Log

/**
 * Log lines of the network stack, under one tag.
 */
object NetUtils {

    private const val TAG = "net"

    /** One "name: value" line per header. */
    fun formatHeaders(headers: Map<String, String>): String =
        headers.entries.joinToString(separator = "") { "${it.key}: ${it.value}\n" }

    fun logDebug(msg: String) {
        Log.d(TAG, msg)
    }

    fun logInfo(msg: String) {
        Log.i(TAG, msg)
    }

    fun logError(msg: String) {
        Log.e(TAG, msg)
    }
}
