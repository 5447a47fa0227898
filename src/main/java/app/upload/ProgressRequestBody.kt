/*
 * Wraps a request body and passes its length and type through unchanged. While writing, it counts
 * the bytes that reach the sink and reports to the optional listener the share of contentLength
 * written so far, as a whole percentage. The counters reset at the start of every writeTo, so a
 * body written more than once restarts its progress.
 */
package app.upload

import java.io.IOException
import java.math.BigDecimal
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

class ProgressRequestBody(
    private val requestBody: RequestBody,
    private val listener: ProgressListener?
) : RequestBody() {
    private var bytesWritten: Long = 0
    private var totalBytes: Long = 0

    @Throws(IOException::class)
    override fun writeTo(sink: BufferedSink) {
        // Each write counts from zero; the logging interceptor writes the body once before it is
        // sent.
        bytesWritten = 0
        totalBytes = contentLength()
        val progressSink = object : ForwardingSink(sink) {
            @Throws(IOException::class)
            override fun write(source: Buffer, byteCount: Long) {
                // Progress is reported on every chunk, so the same percentage can repeat. Example:
                // with a total of 1000, after 337 bytes the ratio 337/1000 rounds half up to 0.34,
                // giving 34.
                bytesWritten += byteCount
                listener?.let {
                    val percentage =
                        divideScaled(bytesWritten.toDouble(), totalBytes.toDouble(), 2) * 100
                    if (percentage <= 100) {
                        it.onProgress(percentage.toLong())
                    }
                    // Past the total the percentage exceeds 100 and is skipped above, so 100 is
                    // reported instead.
                    if (bytesWritten > totalBytes) {
                        it.onProgress(100L)
                    }
                }
                super.write(source, byteCount)
            }
        }
        val bufferedSink = progressSink.buffer()
        requestBody.writeTo(bufferedSink)
        // The buffer over progressSink holds bytes until flushed; flushing forwards the tail and
        // its final progress report before writeTo returns.
        bufferedSink.flush()
    }

    @Throws(IOException::class)
    override fun contentLength(): Long {
        return requestBody.contentLength()
    }

    override fun contentType(): MediaType? {
        return requestBody.contentType()
    }

    /**
     * Goes through each double's string form so BigDecimal sees its decimal digits, then rounds
     * half up to scale places; for example, 1/3 at scale 2 gives 0.33.
     */
    private fun divideScaled(dividend: Double, divisor: Double, scale: Int): Double {
        require(scale >= 0) { "The scale must be a positive integer or zero" }
        val dividendBd = BigDecimal(dividend.toString())
        val divisorBd = BigDecimal(divisor.toString())
        return dividendBd.divide(divisorBd, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
