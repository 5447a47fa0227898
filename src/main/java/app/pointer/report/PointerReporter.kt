package app.pointer.report

import app.device.SharedPrefsHelper
import app.log.Logger
import app.pointer.storage.PointerStorage
import app.select.AppContext
import com.daltato.bidding.R
import com.daltato.pointer.ali.AliYunData
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.IOException

/**
 * Sends stored events to the log store (Aliyun log-store web tracking: one AliYunData log group a
 * POST) whose URL the "pointer_log_store" setting of Config_file names, else R.string.pointer_log_store.
 */
class PointerReporter private constructor() {
    private val client = OkHttpClient()
    private val gson = Gson()

    /**
     * Sends [json], saved by PointerStorage just before, with every other stored event not sent
     * yet. The sent events leave the storage, so none goes twice; after a failure they wait for
     * the next report. One report runs at a time.
     */
    @Synchronized
    fun report(json: JSONObject) {
        val storage = PointerStorage.getInstance()
        val pending = storage.pending()
        val url = logStoreUrl()
        // With nothing stored or no log-store URL, the events stay stored for a later report.
        if (pending.isEmpty() || url.isNullOrEmpty()) return
        // All pending events go out as one log group in a single POST.
        val data = AliYunData(
            __topic__ = TOPIC,
            __source__ = SOURCE,
            __logs__ = pending.values.map { toLog(it) }
        )
        // Serialized once, so the x-log-bodyrawsize header equals the byte count of the body
        // actually sent.
        val body = gson.toJson(data).toByteArray()
        val request = Request.Builder()
            .url(url)
            .header("x-log-apiversion", API_VERSION)
            .header("x-log-bodyrawsize", body.size.toString())
            .post(body.toRequestBody("application/json".toMediaType()))
            .build()
        try {
            // execute blocks until the answer arrives, so report must run off the main thread; use
            // closes the response.
            client.newCall(request).execute().use { response ->
                if (response.isSuccessful) {
                    // Only the ids read before the send are removed; events saved meanwhile wait
                    // for the next report.
                    storage.remove(pending.keys)
                } else {
                    // json only names the event in the message; on failure every pending row stays
                    // stored.
                    Logger.e(TAG, "report ${json.opt("event_name")} failed: HTTP ${response.code}")
                }
            }
        } catch (e: IOException) {
            Logger.e(TAG, "report ${json.opt("event_name")} failed: ${e.message}")
        }
    }

    /** A log's values are strings. */
    private fun toLog(json: JSONObject): Map<String, String> {
        val log = LinkedHashMap<String, String>()
        for (key in json.keys()) {
            // Nested objects and arrays become their JSON text and numbers their decimal text,
            // e.g. 3 becomes "3"; JSONObject.NULL becomes "null".
            log[key] = json.get(key).toString()
        }
        return log
    }

    private fun logStoreUrl(): String? {
        val context = AppContext.context
        // The stored setting wins; the string resource is only the default.
        return SharedPrefsHelper.getConfigString(
            context, CONFIG_FILE, KEY_LOG_STORE, context.getString(R.string.pointer_log_store)
        )
    }

    companion object {
        private const val TAG = "pointer"
        private const val CONFIG_FILE = "Config_file"
        private const val KEY_LOG_STORE = "pointer_log_store"
        private const val TOPIC = "pointer"
        private const val SOURCE = "android"
        private const val API_VERSION = "0.6.0"

        @Volatile
        private var instance: PointerReporter? = null

        fun getInstance(): PointerReporter =
            instance ?: synchronized(this) {
                instance ?: PointerReporter().also { instance = it }
            }
    }
}
