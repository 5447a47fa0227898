package app.http

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Plain OkHttp calls outside the app's API stack (the WeChat sign-in endpoints).
 */
class HttpClient private constructor() {

    private val client = OkHttpClient()

    /** Sends a GET to url; cb is told on OkHttp's thread. */
    fun get(url: String, cb: Callback) {
        client.newCall(Request.Builder().url(url).get().build()).enqueue(cb)
    }

    companion object {
        /**
         * Made on first use; lazy is synchronized by default, so all callers share one
         * OkHttpClient.
         */
        val instance: HttpClient by lazy { HttpClient() }
    }
}
