package app.device

import android.text.TextUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object DateFormatter {

    private val DATE_PATTERN: String = "yyyy-MM-dd"
    private val DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss.SSS"
    private val formatCache: MutableMap<String, ThreadLocal<SimpleDateFormat?>> = HashMap()


    fun formatDateTime(date: Date?, locale: Locale?): String {
        return formatDate(date, DATE_TIME_PATTERN, locale)
    }

    private fun formatDate(date: Date?, datePattern: String, locale: Locale?): String {
        // An empty pattern falls back to the date-time pattern.
        val pattern = if (TextUtils.isEmpty(datePattern)) DATE_TIME_PATTERN else datePattern
        var result = ""
        val format = getFormat(pattern, locale) ?: return ""
        try {
            // A null date makes SimpleDateFormat throw a NullPointerException, which this catch
            // does not handle.
            result = format.format(date)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * The cache is keyed by pattern alone, so the first locale used for a pattern is kept for
     * every later call with that pattern.
     */
    @Synchronized
    private fun getFormat(pattern: String, locale: Locale?): SimpleDateFormat? {
        var local = formatCache[pattern]
        if (local == null) {
            local = LocalDateFormat(locale, pattern)
            // Only cached if a formatter could be built on this thread, so that a failed pattern
            // is retried later.
            if (local.get() != null) {
                formatCache[pattern] = local
            }
        }
        return local.get()
    }

}
