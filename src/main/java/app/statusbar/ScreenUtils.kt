/*
 * Returns the default display's width in pixels, read through the application context's
 * WindowManager, or 0 when the context is null.
 */
package app.statusbar

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    /**
     * 获得屏幕宽度
     */
    fun getScreenWidth(context: Context?): Int {
        if (context == null) {
            return 0
        }
        val wm = context.applicationContext?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }
}
