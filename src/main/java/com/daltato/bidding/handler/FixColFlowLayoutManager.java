package com.daltato.bidding.handler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 流式布局
 */
public class FixColFlowLayoutManager extends RecyclerView.LayoutManager {

    /**
     * Every child defaults to wrap-content in both directions, so its measured size alone decides
     * where it wraps.
     */
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(getHorizontalSpace(), getVeticalSpace());
    }

    private int getHorizontalSpace() {
        return RecyclerView.LayoutParams.WRAP_CONTENT;
    }

    private int getVeticalSpace() {
        return RecyclerView.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Places every item in adapter order, left to right, and starts a new row when the next item
     * would pass the layout width. All items are laid out at once, with no scrolling or recycling
     * of off-screen rows.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Detaching first lets the same views be reused from scrap on each pass instead of being
        // added twice.
        detachAndScrapAttachedViews(recycler);

        //当前行的顶部位置
        int line = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int i = 0;
        // The counter goes up right after the view is fetched, so inside the body it is already
        // one past the current position.
        while (i < getItemCount()) {
            View child = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            i++;
            // i has already been incremented to at least 1 here, so this branch never runs and no
            // right margin is cleared.
            if (i == 0) {
                params.rightMargin = 0;
            }
            addView(child);

            //测量View
            measureChildWithMargins(child, 0, 0);

            //该View占用的宽度
            int viweWidth = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            //该View占用的高度
            int viweHeight = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;

            // Width is added before the fit test; an item that ends exactly at getWidth() still
            // stays on the current row, and an item wider than the layout stays on an empty row.
            lineWidth += viweWidth;

            if (lineWidth <= getWidth() || lineWidth == viweWidth) {
                //我们需要对child设置边界，需要四个参数，
                int left = lineWidth - viweWidth + params.leftMargin;

                // line is the top of the current row; each child sits at the row top plus its own
                // top margin.
                int top = line + params.topMargin;
                int right = lineWidth - params.rightMargin;
                int bottom = line + viweHeight - params.bottomMargin;
                layoutDecorated(child, left, top, right, bottom);

                // Row height is the tallest item so far, margins included, so the next row clears
                // every item in this one.
                lineHeight = Math.max(lineHeight, viweHeight);
            } else {
                // A zero row height means the row so far holds only items of no height; this
                // item's own height is used so the row still moves down.
                if (lineHeight == 0) {
                    lineHeight = viweHeight;
                }
                // Example: rows of heights 40 and 56 put the third row's top at 96.
                line += lineHeight;

                // The wrapped item opens the new row at x = 0 plus its left margin.
                int left = 0 + params.leftMargin;
                int top = line + params.topMargin;
                int right = viweWidth + 0 - params.rightMargin;
                int bottom = line + viweHeight - params.bottomMargin;
                layoutDecorated(child, left, top, right, bottom);

                // The new row's running width and height restart from this item alone.
                lineHeight = viweHeight;
                lineWidth = viweWidth;
            }
            // The params object is the child's own, so setting it back only triggers a layout
            // request.
            child.setLayoutParams(params);
        }
    }
}
