/*
 * Draws a rounded bar along the bottom edge whose ends move between title bounds as the pager
 * scrolls. CommonNavigator supplies the bounds through onPositionDataProvide and then sends the
 * page callbacks; until bounds arrive, scroll calls do nothing. Each scroll blends both ends
 * between the current title and the next, and onPageSelected is a scroll with zero offset.
 */
package com.base.widget.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import navigator.PagerIndicator;

/**
 * A line at the bottom under the current title, moving with the pages. In MODE_EXACTLY it is
 * lineWidth wide and centred under the title; otherwise it spans the title.
 */
public class LinePagerIndicator extends View implements PagerIndicator {

    public static final int MODE_EXACTLY = 2;

    private int mode;
    private float lineWidth;
    /**
     * Three dp in pixels; half of it is the corner radius, so the bar has round ends.
     */
    private final float lineHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> titleBounds = new ArrayList<>();
    private final RectF line = new RectF();

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    /**
     * Only the first colour is used; a call with no colours keeps the paint's current colour.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) paint.setColor(colors[0]);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
    }

    private float left(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() - lineWidth / 2 : title.left;
    }

    private float right(Rect title) {
        return mode == MODE_EXACTLY ? title.exactCenterX() + lineWidth / 2 : title.right;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) return;
        // Both indexes are clamped to the last title, so on the final page, which has no next
        // title, the line blends with itself and stays put.
        Rect current = titleBounds.get(Math.min(position, titleBounds.size() - 1));
        Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
        // Linear blend: at offset 0.25, moving from left 0 to left 200, the line starts at 50.
        line.left = left(current) + (left(next) - left(current)) * positionOffset;
        line.right = right(current) + (right(next) - right(current)) * positionOffset;
        // Top and bottom follow the view's current height, keeping the bar against the bottom
        // edge.
        line.bottom = getHeight();
        line.top = getHeight() - lineHeight;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(line, lineHeight / 2, lineHeight / 2, paint);
    }
}
