/*
 * Colors the status bar by making the window's own bar transparent with content laid out beneath
 * it. It then adds or reuses a view tagged TAG_COLOR, one status bar high, filled with the
 * requested color darkened by an alpha value. Repeated calls find the tagged view and recolor it
 * rather than adding another. Dark status-bar icons are switched per ROM: MIUI and Flyme through
 * reflection on vendor window flags, and other ROMs through systemUiVisibility.
 */
package app.statusbar

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import device.RomUtils
import java.io.File
import java.io.FileInputStream
import java.util.Properties

class StatusBarUtil {
    /**
     * detail: 状态栏相关相关工具类
     */
    companion object {

        /**
         * 设置状态栏颜色
         */
        fun setStatusBarColor(activity: Activity, @ColorInt statusColor: Int) {
            // Uses alpha 112 on the content view, which scales each channel by 1 - 112/255 ≈
            // 0.561, so a channel of 255 becomes 143.
            setStatusBarColorWithAlpha(activity, statusColor, 112, false)
        }

        /**
         * 设置状态栏颜色
         */
        fun setStatusBarColorWithAlpha(
            activity: Activity,
            @ColorInt statusColor: Int,
            @IntRange(from = 0, to = 255) statusBarAlpha: Int,
            isDecorView: Boolean
        ) {
            // Any TAG_ALPHA view is hidden first, and the bar is made transparent before tinting
            // so the tint view beneath it is what shows.
            removeAlphaView(activity)
            setTransparentStatusBar(activity)
            applyTintView(activity, statusColor, statusBarAlpha, isDecorView)
        }

        /**
         * 使用系统API设置状态栏黑色字体
         */
        private fun setDarkModeSystemUi(activity: Activity, isDarkMode: Boolean) {
            val decorView = activity.window.decorView
            if (isDarkMode) {
                decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        /**
         * Android 5.0以上设置状态栏为透明
         */
        private fun setTransparentStatusBar(activity: Activity) {
            val window = activity.window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.statusBarColor = Color.TRANSPARENT
        }

        /**
         * 获取状态栏高度
         */
        fun getStatusBarHeight(context: Context): Int {
            val resources = context.resources
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            return resources.getDimensionPixelSize(resourceId)
        }

        /**
         * 添加或更新状态栏颜色View
         */
        private fun applyTintView(
            activity: Activity,
            statusColor: Int,
            statusBarAlpha: Int,
            isDecorView: Boolean
        ) {
            val decorView: View
            decorView =
                if (isDecorView) activity.window.decorView else activity.findViewById(android.R.id.content)
            val decorViewGroup = decorView as ViewGroup
            // A view found by tag is reused, made visible again if it was GONE, and recolored, so
            // repeated calls do not stack tint views.
            val tintView = decorViewGroup.findViewWithTag<View>("TAG_COLOR")
            if (null != tintView) {
                if (tintView.visibility == View.GONE) {
                    tintView.visibility = View.VISIBLE
                }
                tintView.setBackgroundColor(blendColor(statusColor, statusBarAlpha))
            } else {
                val tintColorView = createTintView(
                    decorViewGroup.context, statusColor,
                    statusBarAlpha
                )
                decorViewGroup.addView(tintColorView)
            }
        }

        /**
         * Full width and one status bar high; the TAG_COLOR tag is what applyTintView searches for
         * on later calls.
         */
        private fun createTintView(
            context: Context,
            statusColor: Int,
            statusBarAlpha: Int
        ): View {
            val tintColorView = View(context)
            // The height matches the status bar.
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context)
            )
            tintColorView.layoutParams = layoutParams
            tintColorView.setBackgroundColor(blendColor(statusColor, statusBarAlpha))
            tintColorView.tag = "TAG_COLOR"
            return tintColorView
        }

        /**
         * 隐藏 ALPHA View
         */
        private fun removeAlphaView(activity: Activity) {
            val decorViewGroup = activity.window.decorView as ViewGroup
            val fakeAlphaView = decorViewGroup.findViewWithTag<View>("TAG_ALPHA") ?: return
            fakeAlphaView.visibility = View.GONE
        }

        /**
         * Darkens toward black by alpha/255 and returns an opaque color, discarding the input's
         * alpha; alpha 0 returns the color unchanged. Example: 0xFF3366CC with alpha 112 scales by
         * 0.561, taking red 51→29, green 102→57 and blue 204→114, for 0xFF1D3972.
         */
        private fun blendColor(color: Int, alpha: Int): Int {
            if (alpha == 0) {
                return color
            }
            val a = 1 - alpha / 255f
            var red = color shr 16 and 0xFF
            var green = color shr 8 and 0xFF
            var blue = color and 0xFF
            red = (red * a + 0.5).toInt()
            green = (green * a + 0.5).toInt()
            blue = (blue * a + 0.5).toInt()
            return 0xff shl 24 or (red shl 16) or (green shl 8) or blue
        }

        /**
         * 函数说明：判断是否为MIUI系统
         */
        private fun isMiui(): Boolean {
            var line: String? = null
            var fis: FileInputStream? = null
            return try {
                val prop = Properties()
                fis = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))
                prop.load(fis)
                line = prop.getProperty("ro.miui.ui.version.code", null)
                line != null && line.toInt() >= 4
            } catch (e: Exception) {
                false
            }
        }

        /**
         * ROM types other than these three leave the status bar unchanged.
         */
        fun setStatusBarDarkMode(activity: Activity, isDarkMode: Boolean) {
            when (RomUtils.getRomType()) {
                RomUtils.ROM_MIUI -> setMiuiDarkStatusIcon(activity, isDarkMode)
                RomUtils.ROM_FLYME -> setMeizuDarkStatusIcon(activity, isDarkMode)
                RomUtils.ROM_OTHER -> setDarkModeSystemUi(activity, isDarkMode)
            }
        }

        /**
         * 设置小米状态栏黑色字体 true,黑色字体 false 白色字体
         */
        fun setMiuiDarkStatusIcon(activity: Activity, isDarkFont: Boolean): Boolean {
            val window = activity.window
            if (window != null) {
                val clazz: Class<*> = window.javaClass
                try {
                    val layoutParams =
                        Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val darkModeFlag = field.getInt(layoutParams)
                    val extraFlagField =
                        clazz.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    // Passing darkModeFlag as the mask limits the change to that one bit: a value
                    // equal to the mask sets it, and a value of 0 clears it.
                    if (isDarkFont) {
                        //状态栏透明且黑色字体
                        extraFlagField.invoke(window, darkModeFlag, darkModeFlag)
                    } else {
                        //清除黑色字体
                        extraFlagField.invoke(window, 0, darkModeFlag)
                    }
                } catch (e: Exception) {
                    return false
                }
                try {
                    //Android 6.0 及以上的MIUI同时使用系统API设置
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isMiui()) {
                        if (isDarkFont) {
                            activity.window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        } else {
                            activity.window.decorView.systemUiVisibility =
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        }
                    }
                    return true
                } catch (e: Exception) {
                    return true
                }
            }
            return false
        }

        /**
         * 设置魅族状态栏黑色字体
         */
        fun setMeizuDarkStatusIcon(activity: Activity, isDarkFont: Boolean): Boolean {
            var result = false
            val window = activity.window
            try {
                val lp = window.attributes
                val darkFlag = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlags = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkFlag.isAccessible = true
                meizuFlags.isAccessible = true
                val bit = darkFlag.getInt(null)
                var value = meizuFlags.getInt(lp)
                value = if (isDarkFont) {
                    value or bit
                } else {
                    value and bit.inv()
                }
                meizuFlags.setInt(lp, value)
                // Assigning the params back through window.attributes is what makes the window
                // apply the changed flags.
                window.attributes = lp
                result = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return result
        }
    }
}
