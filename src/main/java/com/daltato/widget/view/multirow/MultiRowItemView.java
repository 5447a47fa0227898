/*
 * Builds a single-line, centered text chip for MultiRowView: a horizontal LinearLayout wrapping
 * one TextView styled from the constructor arguments, where -1 selects a default. toggleSelect
 * then switches the chip between an orange selected look and a gray unselected look.
 */
package com.daltato.widget.view.multirow;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltato.widget.view.R;

import app.ui.AppResources;

public class MultiRowItemView extends LinearLayout {

    private TextView tvMultiRow;// 多行文本view
    private String content;// 内容
    private boolean select = false;// 是否选择中，默认没有选中
    int measuredWidth;

    /**
     * @param textSize 字体大小
     * @param paddingH 字体水平间距
     * @param paddingV 字体垂直间距
     */
    public MultiRowItemView(Context context, int textBackground, int textColor, int textSize, int paddingH, int paddingV) {
        super(context);
        initView(context, textBackground, textColor, textSize, paddingH, paddingV);
    }

    private void initView(Context context, int textBackground, int textColor, int textSize, int paddingH, int paddingV) {
        tvMultiRow = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvMultiRow.setLayoutParams(layoutParams);
        tvMultiRow.setGravity(Gravity.CENTER);
        tvMultiRow.setMaxLines(1);
        // Padding is set only when both values are given; -1 on either keeps the TextView's own
        // padding.
        if (paddingH != -1 && paddingV != -1) {
            tvMultiRow.setPadding(paddingH, paddingV, paddingH, paddingV);
        }
        // -1 means "not set" and picks the black text color.
        if (textColor != -1) {
            tvMultiRow.setTextColor(textColor);
        } else {
            tvMultiRow.setTextColor(AppResources.getColor(R.color.colorTextBlack));
        }
        if (textBackground != -1) {
            tvMultiRow.setBackgroundResource(textBackground);
        } else {
            tvMultiRow.setBackgroundResource(R.drawable.widget_bg_common_dark_gray);
        }
        // textSize is taken in pixels, so callers pass a size that is already converted.
        tvMultiRow.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        addView(tvMultiRow);
    }

    /**
     * 切换选中状态
     */
    public void toggleSelect(Context context) {
        // Flips the flag, then restyles. The unselected look here (gray text, gray shape) differs
        // from the style initView first applies.
        select = !select;
        if (select) {
            tvMultiRow.setTextColor(AppResources.getColor(R.color.white));
            tvMultiRow.setBackgroundResource(R.drawable.widget_shape_btn_orange);
        } else {
            tvMultiRow.setTextColor(AppResources.getColor(R.color.colorTextGray));
            tvMultiRow.setBackgroundResource(R.drawable.widget_shape_bg_gray);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Stores the width from the parent's spec, not the measured width; under an unconstrained
        // spec of size 0, as fitsInRow uses, this is 0.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
    }

    public boolean isSelect() {
        return select;
    }

    public TextView getTvMultiRow() {
        return tvMultiRow;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * Changes only the flag; text color and background stay as they are until toggleSelect runs.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }
}
