package app.pointer.processor

import app.pointer.chain.JsonChain

/**
 * One step of the chain that every emitted event's JSON goes through (PointerPerformer).
 */
interface PointerProcessor {
    /**
     * Handles [JsonChain.json]; a step that lets the event go on calls [JsonChain.proceed].
     */
    fun process(chain: JsonChain)
}
