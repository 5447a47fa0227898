package com.daltato.pointer.exposure

import androidx.recyclerview.widget.RecyclerView
import mathutil.SignUtil

/**
 * 曝光统计用的滑动监听：累计垂直滑动距离，在滑动停止（SCROLL_STATE_IDLE）时处理
 * Item views carry their ExposureTag as the view tag; the items inside the list's bounds are
 * measured when the list comes to rest and at the first scroll after that.
 */
class BindScrollListener :
    RecyclerView.OnScrollListener() {

    /**
     * 滑动状态改为空闲状态时置为true，下一次滑动时重置，初始为false
     */
    private var setupExposureFlag = false

    /**
     * 累计的垂直滑动距离，用来判断是上划还是下划，负数为上滑，正数为下滑
     */
    private var lastY = 0

    /**
     * 滑动停止时累计滑动距离的符号
     */
    private var scrollSign = 0

    private val recorder = ExposureRecorder()

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            setupExposureFlag = true
            // Taken from the running total, e.g. dy -30 then +10 leaves lastY at -20, an upward
            // total.
            scrollSign = SignUtil.sign(lastY)
            updateExposure(recyclerView)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Summed across every scroll event and never reset here, so lastY holds net vertical
        // travel.
        lastY += dy
        if (setupExposureFlag) {
            // Cleared on the first scroll after idle, so this branch runs once per gesture.
            setupExposureFlag = false
            updateExposure(recyclerView)
        }
    }

    private fun updateExposure(recyclerView: RecyclerView) {
        val visible = ArrayList<ExposureTag>()
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val tag = child.tag as? ExposureTag ?: continue
            if (child.bottom > 0 && child.top < recyclerView.height &&
                child.right > 0 && child.left < recyclerView.width
            ) {
                visible.add(tag)
            }
        }
        recorder.update(visible)
    }

}
