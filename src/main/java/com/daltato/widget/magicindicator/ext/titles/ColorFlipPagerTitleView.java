package com.daltato.widget.magicindicator.ext.titles;

import android.content.Context;

import com.daltato.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class ColorFlipPagerTitleView extends SimplePagerTitleView {

    public ColorFlipPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void a(int index, int totalCount) {
    }

    @Override
    public void c(int index, int totalCount) {
    }

    @Override
    public void b(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Snaps rather than fades: the text takes color a once the entering fraction reaches
        // changePercent, and color b before that. With the default 0.5, 0.49 keeps b and 0.5
        // switches to a.
        if (enterPercent >= changePercent) {
            setTextColor(a);
        } else {
            setTextColor(b);
        }
    }

    @Override
    public void d(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirror of entering: a leaving title keeps color a until leavePercent reaches
        // changePercent, then switches to b.
        if (leavePercent >= changePercent) {
            setTextColor(b);
        } else {
            setTextColor(a);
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
     * No range check is made; a value above 1 means an entering title never reaches color a.
     */
    public void setChangePercent(float changePercent) {
        this.changePercent = changePercent;
    }
}
