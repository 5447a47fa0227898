/*
 * Callback contract for incoming frames: a reader hands each data, request-header, response-header
 * or reset frame to the matching method along with its stream id. Data frames arrive as the shared
 * source plus a payload length rather than a copy of the bytes. NO_OP accepts every frame by
 * returning true and consumes data payloads by skipping them.
 */
package app.framing

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

interface FrameHandler {
    /**
     * Received a data frame from the peer.
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, length: Int, inFinished: Boolean): Boolean
    fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean
    fun onResponseHeaders(
        streamId: Int,
        responseHeaders: List<Header>,
        inFinished: Boolean
    ): Boolean

    /**
     * Received a stream reset from the peer.
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    /**
     * Discards incoming data frames without buffering them.
     */
    companion object {

        @JvmField
        val NO_OP = object : FrameHandler {
            override fun onRequestHeaders(streamId: Int, requestHeaders: List<Header>): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<Header>,
                inFinished: Boolean
            ): Boolean {
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {

            }

            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                length: Int,
                inFinished: Boolean
            ): Boolean {
                // Skipping exactly length bytes moves the shared source past this payload, so the
                // next read starts after it.
                source.skip(length.toLong())
                return true
            }
        }
    }
}
