/*
 * Turns an ExposureTag into a PointerEvent named by the given event name, whose properties are the
 * tag's extData plus its exposure duration in seconds.
 */
package com.daltato.pointer.exposure

import androidx.annotation.Keep
import org.json.JSONObject
import event.PointerEvent

@Keep
class ExposurePointer(
    private val eventName: String,
    private val exposureTag: ExposureTag,
) : PointerEvent {

    override val name: String
        get() = eventName

    /**
     * Rebuilt on each read; extData is copied first, so any exposure_duration key in it is
     * overwritten; e.g. start 1000, end 3500 gives 2.5.
     */
    override val properties: JSONObject
        get() {
            val result = JSONObject()
            with(exposureTag.extData) {
                if (!isNullOrEmpty()) {
                    for (mutableEntry in this) {
                        result.put(mutableEntry.key, mutableEntry.value)
                    }
                }
            }
            //毫秒转秒
            result.put(
                "exposure_duration",
                ((exposureTag.endTime - exposureTag.startTime) * 1f) / 1000
            )
            return result
        }

    override fun applySupProperties(): Boolean {
        return false
    }
}
