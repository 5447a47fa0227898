/*
 * Pads grid items in a RecyclerView. Every item gets left and bottom spacing. The first spanCount
 * positions also get top spacing. The item that closes each row of spanCount also gets right
 * spacing.
 */
package com.daltato.bidding.handler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class Decoration(
    private var spacing: Int,
    private var spanCount: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.apply {
            bottom = spacing
            left = spacing
            val position = parent.getChildLayoutPosition(view)
            if (position < spanCount) top = spacing
            // With spanCount 3, positions 2, 5 and 8 get right spacing.
            if ((position + 1) % spanCount == 0) right = spacing
        }
    }
}
