package com.base.util.system;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes and unit conversions from the system's display metrics, so no Context is needed.
 */
public class ScreenTool {

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getScreenWidth() {
        return metrics().widthPixels;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28.
        return (int) (dp * metrics().density + 0.5f);
    }

    public static int sp2px(float sp) {
        // Same rounding, using the font scale.
        return (int) (sp * metrics().scaledDensity + 0.5f);
    }
}
