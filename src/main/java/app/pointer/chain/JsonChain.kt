package app.pointer.chain

import app.pointer.processor.PointerProcessor
import org.json.JSONObject

/**
 * The processors from [index] on, with the event JSON they get.
 */
class JsonChain(
    private val processors: List<PointerProcessor>,
    val json: JSONObject,
    private val index: Int
) {
    /**
     * Hands [json] to the processor at [index], with a chain that goes on from the next one; past
     * the last processor nothing happens.
     */
    fun proceed(json: JSONObject) {
        if (index >= processors.size) return
        // Each step gets a new chain one index further on, so no processor can rerun an earlier
        // step.
        processors[index].process(JsonChain(processors, json, index + 1))
    }
}
