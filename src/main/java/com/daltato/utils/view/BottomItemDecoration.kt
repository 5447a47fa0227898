/*
 * Item decoration that adds 300 pixels of bottom space under the last adapter item only.
 */
package com.daltato.utils.view

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 给recyclerview的最后一项增加底部间距
 */
class BottomItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        try {
            if (parent.adapter?.itemCount == 0) {
                return
            }
            val currentPosition = parent.getChildLayoutPosition(view)
            // With 10 items, only layout position 9 matches; a null adapter passes the empty check
            // and makes the target 0, so the first child gets the space.
            if (currentPosition == (parent.adapter?.itemCount?.minus(1) ?: 0)) {
                outRect.set(0, 0, 0, 300)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }

    }

}
