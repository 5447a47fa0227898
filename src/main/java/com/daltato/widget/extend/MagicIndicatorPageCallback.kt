/*
 * Forwards ViewPager2 scroll, selection and scroll-state events to a MagicIndicator so it follows
 * the pager. Each override runs the base method first.
 */
package com.daltato.widget.extend

import androidx.viewpager2.widget.ViewPager2

import com.base.widget.magicindicator.MagicIndicator

class MagicIndicatorPageCallback : ViewPager2.OnPageChangeCallback(){
    /**
     * Must be assigned before the callback is registered, or the first event throws on the
     * uninitialised property.
     */
    lateinit var indicator: MagicIndicator
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        indicator.onPageScrollStateChanged(state)
    }
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
    }
    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        indicator.onPageSelected(position)
    }
}
