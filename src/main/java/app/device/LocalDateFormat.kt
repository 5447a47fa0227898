package app.device

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Each thread gets its own SimpleDateFormat because that class is not thread-safe.
 */
class LocalDateFormat(
    private val locale: Locale?,
    private val pattern: String,
) : ThreadLocal<SimpleDateFormat?>() {

    override fun initialValue(): SimpleDateFormat? {
        return try {
            // A null locale means the device default at the time this thread first uses the
            // formatter.
            if (locale == null) {
                SimpleDateFormat(
                    pattern,
                    Locale.getDefault(),
                )
            } else {
                SimpleDateFormat(pattern, locale)
            }
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            // A bad pattern gives null instead of throwing, and callers then return an empty
            // string.
            null
        }
    }

}
