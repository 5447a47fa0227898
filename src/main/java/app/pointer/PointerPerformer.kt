/*
 * Turns each PointerEvent into a JSON object and handles it on an IO coroutine. emitPointer
 * launches the work and buildEventJson copies the event's name and properties. If
 * applySupProperties returns true, the JSON is saved and reported. It then passes through a
 * JsonChain. The shared instance is created lazily under synchronization.
 */
package app.pointer

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import app.pointer.storage.PointerStorage
import app.pointer.report.PointerReporter
import app.pointer.processor.PointerProcessor
import app.pointer.chain.JsonChain
import app.pointer.chain.JsonProcessor
import event.PointerEvent

class PointerPerformer private constructor() {
    private val processors: MutableList<PointerProcessor> = ArrayList()

    private fun createDefaultProcessors(): List<PointerProcessor> {
        val result: MutableList<PointerProcessor> = ArrayList()
        result.add(JsonProcessor())
        return result
    }

    /**
     * 从事件获取 json
     */
    private fun buildEventJson(instance: PointerEvent): JSONObject {
        val properties = instance.properties
        val propertiesJson = JSONObject()
        try {
            // With no non-blank event_name property, the event name becomes event_name; otherwise
            // it is stored as event_id, so properties {event_name:"click"} and name "x" give
            // {event_id:"x", event_name:"click"}.
            if (properties.optString("event_name").isNullOrBlank()) {
                propertiesJson.put("event_name", instance.name)
            } else {
                propertiesJson.put("event_id", instance.name)
            }
            var key: String
            val iterator = properties.keys()
            while (iterator.hasNext()) {
                key = iterator.next()
                // Property keys are copied after the name; a blank event_name property does not
                // replace the name written above.
                if (key == "event_name" && properties.optString(key).isBlank()) continue
                propertiesJson.put(key, properties[key])
            }
        } catch (e: Exception) {
            // A JSON failure is only printed, and the partly filled object is still returned.
            e.printStackTrace()
        }
        return propertiesJson
    }

    private suspend fun commitPointerAsync(instance: PointerEvent) {
        val json = buildEventJson(instance)

        withContext(Dispatchers.IO) {
            if (canCommit(instance)) {
                PointerStorage.getInstance().save(json)
                PointerReporter.getInstance().report(json)
            }

            // Processors get the JSON whether or not canCommit allowed saving and reporting.
            dispatchToProcessors(json)
        }
    }

    /** 数据传递到多个实现类中 */
    private fun dispatchToProcessors(json: JSONObject) {
        // A new list is built for each event, with the processors list first and then a fresh
        // default JsonProcessor, and the chain starts at index 0.
        val target: MutableList<PointerProcessor> = ArrayList()
        target.addAll(processors)
        target.addAll(createDefaultProcessors())
        JsonChain(target, json, 0).proceed(json)
    }

    private fun canCommit(instance: PointerEvent): Boolean {
        return instance.applySupProperties()
    }

    /**
     * Returns at once; the work runs in GlobalScope, so no caller lifecycle cancels it.
     */
    fun emitPointer(pointer: PointerEvent) {
        GlobalScope.launch(Dispatchers.IO) {
            commitPointerAsync(pointer)
        }
    }

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PointerPerformer() }
    }
}
