/*
 * A ViewPager that can be locked against user paging and can set its height from its tallest
 * child. While canScroll is false, key events, touch interception and touch handling all report
 * unhandled, so swipes and key presses leave the page where it is. Methods not overridden here
 * still work as usual. With heightWrap set, onMeasure first measures each attached child and then
 * passes the largest height to the superclass as an exact spec.
 */
package com.daltato.widget.view.pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

public class LimitViewPager extends ViewPager {

    /**
     * 是否允许滑动
     */
    private boolean canScroll = true;

    /**
     * 是否按子页面的最大高度测量自身高度
     */
    private boolean heightWrap = false;

    public LimitViewPager(@NonNull Context context) {
        super(context);
    }

    public LimitViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean executeKeyEvent(@NonNull KeyEvent event) {
        return canScroll && super.executeKeyEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // If the superclass touch handling throws, the exception is printed and swallowed, and the
        // event counts as not intercepted instead of crashing the view tree.
        try {
            return canScroll && super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (heightWrap) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // An UNSPECIFIED height lets each child report its natural height, so children of
                // 120 and 300 px give an exact height of 300. Only pages that are currently
                // attached as children count.
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int h = child.getMeasuredHeight();
                if (h > height) height = h;
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return canScroll && super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setHeightWrap(boolean heightWrap) {
        this.heightWrap = heightWrap;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }
}
