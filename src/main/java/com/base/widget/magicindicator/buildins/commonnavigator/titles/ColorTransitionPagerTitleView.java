package com.base.widget.magicindicator.buildins.commonnavigator.titles;

import android.animation.ArgbEvaluator;
import android.content.Context;

/**
 * A tab title whose colour moves from normalColor to selectedColor as its page comes in, and back
 * as it goes out.
 */
public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // 0 gives normalColor, 1 gives selectedColor, and 0.5 is halfway on each ARGB channel.
        setTextColor((Integer) evaluator.evaluate(enterPercent, normalColor, selectedColor));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // The reverse: 0 gives selectedColor and 1 gives normalColor.
        setTextColor((Integer) evaluator.evaluate(leavePercent, selectedColor, normalColor));
    }
}
