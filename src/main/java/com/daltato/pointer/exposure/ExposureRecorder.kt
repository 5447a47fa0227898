package com.daltato.pointer.exposure

import android.os.SystemClock
import app.pointer.PointerPerformer

/**
 * Times items on screen: an item's exposure starts when it comes into view; when it leaves, the
 * time it was shown goes to PointerPerformer as an ExposurePointer named by its tag.
 */
class ExposureRecorder {
    /**
     * Linked, so items leave in the order they came into view.
     */
    private val showing = LinkedHashSet<ExposureTag>()

    /**
     * Brings the items on screen to [visible]: new ones start, the ones gone end and are reported.
     */
    fun update(visible: Collection<ExposureTag>) {
        val now = SystemClock.elapsedRealtime()
        // filter builds a separate list first, so removing from showing inside the loop is
        // allowed.
        for (tag in showing.filter { it !in visible }) {
            showing.remove(tag)
            tag.endTime = now
            // isUpload keeps one exposure from being reported twice.
            if (!tag.isUpload) {
                tag.isUpload = true
                // A copy: the tag starts again if the item comes back before the event is built.
                PointerPerformer.instance.emitPointer(ExposurePointer(tag.eventName, tag.copy()))
            }
        }
        for (tag in visible) {
            // add is false for an item already showing, so its start time is kept.
            if (showing.add(tag)) {
                tag.startTime = now
                tag.endTime = -1
                tag.isUpload = false
            }
        }
    }
}
