/*
 * A centred, single-line text tab title that switches between two colours on selection callbacks;
 * both colours stay 0 until set, and subclasses read the fields directly when blending.
 */
package com.base.widget.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import navigator.PagerTitleView;

/**
 * A tab title that shows selectedColor when selected and normalColor otherwise.
 */
public class SimplePagerTitleView extends AppCompatTextView implements PagerTitleView {

    protected int normalColor;
    protected int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Ten dp of side padding in pixels, with none above or below, so titles in a wrap-content
        // row keep space between them.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Colour 0 is fully transparent, so an unset selectedColor hides the text.
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextColor(normalColor);
    }
}
