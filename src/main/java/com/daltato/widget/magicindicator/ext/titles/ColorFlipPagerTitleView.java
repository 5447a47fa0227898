package com.daltato.widget.magicindicator.ext.titles;

import android.content.Context;

import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
    }

    @Override
    public void onDeselected(int index, int totalCount) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Snaps rather than fades: the text takes selectedColor once the entering fraction reaches
        // changePercent, and normalColor before that. With the default 0.5, 0.49 keeps normalColor and 0.5
        // switches to selectedColor.
        if (enterPercent >= changePercent) {
            setTextColor(selectedColor);
        } else {
            setTextColor(normalColor);
        }
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirror of entering: a leaving title keeps selectedColor until leavePercent reaches
        // changePercent, then switches to normalColor.
        if (leavePercent >= changePercent) {
            setTextColor(normalColor);
        } else {
            setTextColor(selectedColor);
        }
    }

    /**
     * 颜色分界点，超过这个百分比切换颜色
     */
    private float changePercent = 0.5f;

    public float getChangePercent() {
        return changePercent;
    }

    /**
     * No range check is made; a value above 1 means an entering title never reaches selectedColor.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
