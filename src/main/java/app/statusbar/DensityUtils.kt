/*
 * Converts dp and sp values to pixels using the display's density and scaled density, rounding to
 * the nearest pixel.
 */
package app.statusbar

import android.content.Context

object DensityUtils {
    /**
     * dp转px
     */
    fun dp2px(context: Context?, dpVal: Float): Int {
        if (context == null) {
            return 0
        }
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before truncating rounds: 10dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dpVal * scale + 0.5f).toInt()
    }

    /**
     * sp to px
     */
    fun sp2px(context: Context, spValue: Float): Int {
        val fontScale = context.resources.displayMetrics.scaledDensity
        return (spValue * fontScale + 0.5f).toInt()
    }
}
