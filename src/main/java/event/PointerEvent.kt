package event

import org.json.JSONObject

/**
 * A tracking event: its name, its properties, and whether it is stored and reported as well as
 * handed to the processors.
 */
interface PointerEvent {
    val name: String
    val properties: JSONObject

    /**
     * True means the event is also stored and reported; false means it only goes to the
     * processors.
     */
    fun applySupProperties(): Boolean
}
