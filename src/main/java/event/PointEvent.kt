package event

import org.json.JSONObject

/**
 * A tracking event built by name and put(key, value); it is stored and reported.
 */
class PointEvent(override val name: String) : PointerEvent {
    override val properties = JSONObject()

    fun put(key: String, value: Any): PointEvent {
        properties.put(key, value)
        return this
    }

    /**
     * True, so a PointEvent is always stored and reported as well.
     */
    override fun applySupProperties(): Boolean = true
}
