package app.log

import android.util.Log

/**
 * The app's one logger, over android.util.Log. A null message is logged as an empty string.
 */
object Logger {
    private const val TAG = "bidding"

    fun d(msg: String?) {
        Log.d(TAG, msg ?: "")
    }

    /**
     * Aliases: debug and log write at debug level, error at error level, all under the tag
     * "bidding".
     */
    fun debug(msg: String?) = d(msg)

    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    fun e(msg: String?) = e(TAG, msg)

    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    fun error(msg: String?) = e(msg)

    fun log(msg: String?) = log(TAG, msg)

    fun log(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    fun log(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }
}
