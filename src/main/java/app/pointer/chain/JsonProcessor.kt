package app.pointer.chain

import app.log.Logger
import app.pointer.processor.PointerProcessor

/**
 * The default last processor: writes the event JSON to the log under the tag "pointer".
 */
class JsonProcessor : PointerProcessor {
    override fun process(chain: JsonChain) {
        Logger.log(TAG, chain.json.toString())
        // Passes the same JSON on, so processors placed after this one still run.
        chain.proceed(chain.json)
    }

    companion object {
        private const val TAG = "pointer"
    }
}
