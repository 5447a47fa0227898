/*
 * Converts any non-null object to a JSON string with one shared default Gson instance.
 */
package app.util

import com.google.gson.Gson

object JsonSerializer {
    private val gson = Gson()

    fun <T : Any> toJson(properties: T): String {
        return gson.toJson(properties)
    }
}
