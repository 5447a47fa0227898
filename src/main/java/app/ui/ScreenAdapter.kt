/*
 * Rescales an Activity's display metrics so that its screen width always spans 375 density units
 * while keeping the user's font scale. The first adaptActivity call records the application's
 * original density values. It also registers a listener that refreshes the stored scaledDensity
 * when the configuration changes, and later calls reuse the recorded values.
 */
package app.ui

import android.app.Activity
import app.select.AppContext
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.util.DisplayMetrics

/*
 * dpi 指的是每英寸多少像素
 * density = dpi/160
 * scaledDensity = density*(系统字体缩放)，默认为density，在设置中调整字体大小时会影响scaledDensity
 */
class ScreenAdapter {
    companion object{
        /**
         * 获取当前字体缩放比
         */
        fun getScaledDensityRatio(): Float {
            // Returns 0 until adaptActivity has recorded the densities.
            return if (scaledDensity != 0f) scaledDensity.div(density) else 0f
        }
        private var density:Float = 0f
        private var scaledDensity:Float = 0f
        class FontScaleListener : ComponentCallbacks{
            override fun onConfigurationChanged(newConfig: Configuration) {
                if (newConfig.fontScale > 0){
                    // Only scaledDensity is refreshed and density keeps its first value, so the
                    // ratio follows font size changes.
                    scaledDensity = AppContext.context.resources.displayMetrics.scaledDensity
                }
            }
            override fun onLowMemory() {}
        }
        /**
         * input: Activity
         * Change: 修改 Activity 中的 dm
         */
        fun adaptActivity(activity: Activity){
            val app = AppContext.context
            val appMetrics = app.resources.displayMetrics
            if(density == 0f){
                density = appMetrics.density
                scaledDensity = appMetrics.scaledDensity
                app.registerComponentCallbacks(FontScaleListener())
            }
            // 按375dp的设计宽度计算缩放比例
            // density = dpi/160
            val widthScale = appMetrics.widthPixels.div(750f / 2f)
            // 保持用户设置的字体缩放比
            val targetScaledDensity = scaledDensity.div(density).times(widthScale)
            activity.resources.displayMetrics.apply {
                this.density = widthScale
                this.scaledDensity = targetScaledDensity
                this.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * widthScale).toInt()
            }
        }
    }
}
