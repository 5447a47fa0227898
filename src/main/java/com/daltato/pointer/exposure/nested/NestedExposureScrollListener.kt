/*
 * Passes scroll events on to the listeners that ExposureGroups returns for null: each vertical
 * delta goes to onProgress, and a list coming to rest calls onStart.
 */
package com.daltato.pointer.exposure.nested

import androidx.recyclerview.widget.RecyclerView
import exposuregroup.ExposureGroups
import exposuregroup.IExposureProgress

class NestedExposureScrollListener : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // onStart runs only on idle, not while dragging or settling, so it fires once each time
        // the list stops.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            for (listener in ExposureGroups.listenersOf(null)) {
                (listener as IExposureProgress).onStart()
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Only dy is passed on, so a purely horizontal scroll reaches listeners as a progress of
        // zero.
        for (listener in ExposureGroups.listenersOf(null)) {
            (listener as IExposureProgress).onProgress(dy)
        }
    }
}
