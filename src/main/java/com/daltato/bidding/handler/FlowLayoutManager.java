/*
 * Lays out RecyclerView items left to right in rows, wrapping to a new row when an item would pass
 * the RecyclerView's width. Each layout pass first detaches and scraps every attached view, then
 * re-adds every item from position 0 in order. Three running values carry state from one item to
 * the next: `line` (top of the current row), `lineWidth` (width used so far on the row) and
 * `lineHeight` (tallest item on the row). A row's height is added to `line` when the next row
 * starts.
 */
package com.daltato.bidding.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局
 */
public class FlowLayoutManager extends RecyclerView.LayoutManager {

    public FlowLayoutManager() {
        // Auto-measure lets a wrap_content RecyclerView take its size from the children placed in
        // onLayoutChildren.
        setAutoMeasureEnabled(true);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // Children get wrap_content in both directions by default, so measureChildWithMargins
        // sizes each one to its content.
        return new RecyclerView.LayoutParams(getHorizontalSpace(), getVeticalSpace());
    }

    private int getHorizontalSpace() {
        return RecyclerView.LayoutParams.WRAP_CONTENT;
    }

    private int getVeticalSpace() {
        return RecyclerView.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every view is scrapped first, so each pass rebuilds the whole layout from position 0.
        detachAndScrapAttachedViews(recycler);

        //当前行的顶部位置
        int line = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            addView(child);

            //测量View
            measureChildWithMargins(child, 0, 0);

            //该View占用的宽度
            int viweWidth = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            //该View占用的高度
            int viweHeight = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;

            // The width is added before the fit test. For example, with a width of 300 and items
            // of 120, items one and two end at 120 and 240. The third brings the total to 360 and
            // wraps.
            lineWidth += viweWidth;

            // An item ending exactly at getWidth() still fits on the current row.
            if (lineWidth <= getWidth()) {
                //我们需要对child设置边界，需要四个参数，
                int left = lineWidth - viweWidth + params.leftMargin;
                int top = line + params.topMargin;
                int right = lineWidth - params.rightMargin;
                int bottom = line + viweHeight - params.bottomMargin;
                layoutDecorated(child, left, top, right, bottom);

                // The row height is the tallest item so far, so the next row clears the tallest
                // one.
                lineHeight = Math.max(lineHeight, viweHeight);
            } else {
                // If the row height is still zero, this item's own height is used for the move
                // down instead.
                if (lineHeight == 0) {
                    lineHeight = viweHeight;
                }
                line += lineHeight;

                // A wrapped item starts at x = 0 plus its left margin.
                int left = 0 + params.leftMargin;
                int top = line + params.topMargin;
                int right = viweWidth + 0 - params.rightMargin;
                int bottom = line + viweHeight - params.bottomMargin;
                layoutDecorated(child, left, top, right, bottom);

                lineHeight = viweHeight;
                // The new row starts out holding only this item, so its width and height become
                // the running totals.
                lineWidth = viweWidth;
            }
        }
    }
}
