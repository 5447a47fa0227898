package curl

import okhttp3.Request
import okio.Buffer

/**
 * Writes a request as a curl command line, for the logs.
 *
 * @param limit the most body bytes written out
 * @param headerModifiers each gets a header's name and value and returns the value to write, or
 * null to leave the header out
 * @param delimiter what goes between the parts of the command
 */
class CurlBuilder(
    private val request: Request,
    private val limit: Long,
    private val headerModifiers: List<(name: String, value: String) -> String?>,
    private val options: CurlOptions,
    private val delimiter: String
) {

    fun build(): String {
        val parts = mutableListOf("curl")
        parts.addAll(options.flags)
        parts.add("-X ${request.method}")
        val body = request.body
        val contentType = body?.contentType()?.toString()
        // A Content-Type header set on the request comes first; only without one is the body's
        // type written.
        if (contentType != null && request.header("Content-Type") == null) {
            parts.add("-H ${quote("Content-Type: $contentType")}")
        }
        for ((name, value) in request.headers) {
            // The modifiers run in order, and once one returns null the rest are skipped and the
            // header is left out.
            val written = headerModifiers.fold<(String, String) -> String?, String?>(value) { v, modify ->
                v?.let { modify(name, it) }
            }
            written?.let { parts.add("-H ${quote("$name: $it")}") }
        }
        if (body != null) {
            val buffer = Buffer()
            body.writeTo(buffer)
            // Only the first limit bytes are written, for example 1024 of a 5000-byte body.
            parts.add("--data-binary ${quote(buffer.readUtf8(minOf(limit, buffer.size)))}")
        }
        parts.add(quote(request.url.toString()))
        return parts.joinToString(delimiter)
    }

    /**
     * Each part is quoted for the shell, and an inner quote becomes '\'' (close, escaped quote,
     * reopen). For example, it's becomes 'it'\''s'.
     */
    private fun quote(text: String): String = "'" + text.replace("'", "'\\''") + "'"
}
