/*
 * Builds a row of title views from a NavigatorAdapter and drives them, plus one indicator, from
 * pager callbacks. onAttachToMagicIndicator reads the adapter and adjust mode to build the views,
 * so both must be set before it runs; later changes apply only on the next attach. onLayout passes
 * the laid-out title bounds to the indicator. onPageScrolled blends the two titles either side of
 * the scroll. onPageSelected stores selectedIndex, resets every title and, in scroll mode, centres
 * the chosen title.
 */
package com.base.widget.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import navigator.NavigatorAdapter;
import navigator.PagerIndicator;
import navigator.PagerNavigator;
import navigator.PagerTitleView;

/**
 * A row of tab titles with an indicator under the selected one. In adjust mode the titles share
 * the width evenly; otherwise the row scrolls and keeps the selected title in view.
 */
public class CommonNavigator extends FrameLayout implements PagerNavigator {

    private NavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private PagerIndicator indicator;
    /**
     * Index of the selected page; it starts at 0 and is reapplied to the titles on attach and to
     * the indicator on each layout.
     */
    private int selectedIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public NavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(NavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    public boolean isAdjustMode() {
        return adjustMode;
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    @Override
    public void onAttachToMagicIndicator() {
        // Drops the views from any earlier attach, so attaching again rebuilds the row instead of
        // stacking a second one.
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        // Titles sit in a frame so the indicator can be layered over them in the same coordinates;
        // they fill the width only in adjust mode.
        content.addView(titleContainer, new LayoutParams(adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // Without an adapter, only the empty frame is built and no titles or indicator are
        // created.
        if (adapter == null) return;
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            View title = (View) adapter.createTitleView(getContext(), i);
            // Adjust mode gives each title zero width and weight 1, so three titles in a 900px row
            // get 300px each; otherwise each title takes its own width.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        // The indicator joins the frame only if it is a View, but it receives the callbacks either
        // way.
        indicator = adapter.createIndicator(getContext());
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updateTitles();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are collected on every layout, since title positions are known only after
        // measuring.
        if (titleContainer == null || indicator == null) return;
        List<Rect> bounds = new ArrayList<>();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            bounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        indicator.onPositionDataProvide(bounds);
        // Reapplies the selection so the indicator moves onto the current title once bounds exist.
        indicator.onPageSelected(selectedIndex);
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        if (titleContainer == null) return;
        // The title of the page being left goes out as the next one comes in.
        int count = titleContainer.getChildCount();
        // The range checks stop the last page's scroll, where position + 1 is past the end, from
        // reaching a title that isn't there.
        if (position >= 0 && position < count) {
            ((PagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
        }
        if (position + 1 >= 0 && position + 1 < count) {
            ((PagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selectedIndex = position;
        updateTitles();
        if (indicator != null) indicator.onPageSelected(position);
        // Only scroll mode creates scrollView; the count check ignores positions that have no
        // title.
        if (scrollView != null && titleContainer != null && position < titleContainer.getChildCount()) {
            View title = titleContainer.getChildAt(position);
            // Puts the title's centre at the view's centre: a 200px title at left 800 in a 600px
            // view scrolls to 800 - (600 - 200) / 2 = 600.
            scrollView.smoothScrollTo(title.getLeft() - (scrollView.getWidth() - title.getWidth()) / 2, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }

    /**
     * Sets each title's resting state, the selected one fully entered and the others fully left,
     * so colours settle after a scroll.
     */
    private void updateTitles() {
        if (titleContainer == null) return;
        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            PagerTitleView title = (PagerTitleView) titleContainer.getChildAt(i);
            if (i == selectedIndex) {
                title.onSelected(i, count);
                title.onEnter(i, count, 1f, true);
            } else {
                title.onDeselected(i, count);
                title.onLeave(i, count, 1f, true);
            }
        }
    }
}
