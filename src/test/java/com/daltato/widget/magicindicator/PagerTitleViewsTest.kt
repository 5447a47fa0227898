/*
 * Connects a ColorFlipPagerTitleView and a ScaleTransitionPagerTitleView to a MagicIndicator
 * through a CommonNavigator. Page changes are then driven through MagicIndicatorPageCallback, and
 * the titles' colours and scale are checked. Both titles use gray as the normal colour and blue as
 * the selected one. The flip title switches colour once the scroll passes halfway, while the scale
 * title blends its scale and colour with the scroll offset.
 */
package com.daltato.widget.magicindicator

import android.content.Context
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.base.widget.magicindicator.MagicIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.widget.extend.MagicIndicatorPageCallback
import com.daltato.widget.magicindicator.ext.titles.ColorFlipPagerTitleView
import com.daltato.widget.magicindicator.ext.titles.ScaleTransitionPagerTitleView
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PagerTitleViewsTest {

    @Test
    fun titlesFollowThePagesThroughTheIndicator() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val titles = listOf<SimplePagerTitleView>(ColorFlipPagerTitleView(context), ScaleTransitionPagerTitleView(context))
        titles.forEach { it.normalColor = Color.GRAY; it.selectedColor = Color.BLUE }
        val navigator = CommonNavigator(context)
        navigator.adapter = object : NavigatorAdapter() {
            override fun getCount() = titles.size
            override fun createTitleView(context: Context, index: Int): PagerTitleView = titles[index]
            // No indicator is drawn; only the titles are tested.
            override fun createIndicator(context: Context): PagerIndicator? = null
        }
        val indicator = MagicIndicator(context)
        indicator.setNavigator(navigator)
        // The callback forwards page events to the indicator, which passes them to the navigator's
        // titles.
        val callback = MagicIndicatorPageCallback().also { it.indicator = indicator }

        // Attached on page 0: the first title is selected, the second shrunk.
        assertEquals(Color.BLUE, titles[0].currentTextColor)
        assertEquals(Color.GRAY, titles[1].currentTextColor)
        // An unselected scale title sits at 0.75.
        assertEquals(0.75f, titles[1].scaleX, 0.001f)

        // Halfway and more to page 1: the flip title has switched, the other is growing and fading in.
        callback.onPageScrolled(0, 0.6f, 600)
        assertEquals(Color.GRAY, titles[0].currentTextColor)
        // At offset 0.6 the scale is 0.75 + 0.25 × 0.6 = 0.9.
        assertEquals(0.9f, titles[1].scaleX, 0.001f)
        // The blue channel lies strictly between gray's and blue's, so the colour is partway
        // through the blend.
        assertTrue(Color.blue(titles[1].currentTextColor) in (Color.blue(Color.GRAY) + 1) until Color.blue(Color.BLUE))

        callback.onPageSelected(1)
        assertEquals(Color.BLUE, titles[1].currentTextColor)
        // Once selected, the title is at full scale.
        assertEquals(1f, titles[1].scaleY, 0.001f)
    }
}
