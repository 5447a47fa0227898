package helper

import androidx.viewpager2.widget.ViewPager2
import com.base.widget.magicindicator.MagicIndicator
import com.daltato.widget.extend.MagicIndicatorPageCallback

/**
 * Joins a MagicIndicator to a ViewPager2: every page event of the pager is forwarded to the
 * indicator.
 */
object ViewPager2Helper {

    @JvmStatic
    fun bind(indicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call registers a new callback, so binding the same pager twice sends every page
        // event to the indicator twice.
        val callback = MagicIndicatorPageCallback()
        callback.indicator = indicator
        viewPager.registerOnPageChangeCallback(callback)
    }
}
