package com.daltato.pointer.exposure.nested

import com.daltato.pointer.exposure.ExposureRecorder
import com.daltato.pointer.exposure.ExposureTag
import exposuregroup.IExposureProgress

/**
 * Exposure of items inside a scrolling container [viewportHeight] pixels high. Each item's bounds
 * are relative to the top of the viewport and follow the scroll; its holder's item view carries
 * its ExposureTag as the view tag. Registered in ExposureGroups, it is driven by
 * NestedExposureScrollListener.
 */
class NestedExposureProgress(
    private val items: List<NestedExposureItem>,
    private val viewportHeight: Int
) : IExposureProgress {
    private val recorder = ExposureRecorder()

    init {
        items.forEach { it.isShow = it.bottom > 0 && it.top < viewportHeight }
    }

    override fun onStart() {
        recorder.update(items.filter { it.isShow }.mapNotNull { it.holder.itemView.tag as? ExposureTag })
    }

    override fun onProgress(dy: Int) {
        for (item in items) {
            item.top -= dy
            item.bottom -= dy
            item.isShow = item.bottom > 0 && item.top < viewportHeight
        }
    }
}
