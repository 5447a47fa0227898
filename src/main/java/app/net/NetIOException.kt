/*
 * Wraps an exception as an IOException whose message appends "; url=" and the URL, which is empty
 * when null.
 */
package app.net

import java.io.IOException

internal class NetIOException(srcException: Exception, private val url: String?) :
    IOException(srcException) {

    override val message: String?
        get() = "${super.message}; url=" + (url ?: "")

    override fun toString(): String {
        return "NetIOException(msg='$message', url='$url')"
    }
}
