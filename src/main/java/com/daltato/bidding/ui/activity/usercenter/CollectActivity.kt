/*
 * Tabbed favorites screen with one tab and one CollectFragment per entry in
 * BiddingCache.bidOptions. Titles and fragments are built by iterating the same list in the same
 * order, so index i of each refers to the same option. setupTabs builds a MagicIndicator navigator
 * from the base class's mTitles. It keeps the navigator in step with the ViewPager2 by forwarding
 * every page callback to the indicator.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.ui.AppResources
import app.ui.IntentBuilder

import com.base.base.BaseTabActivity
import com.base.util.system.ScreenTool
import com.base.widget.magicindicator.MagicIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import com.daltato.bidding.R
import com.daltato.bidding.ui.fragment.collect.CollectFragment

import api.BiddingCache

import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView

/**
 * 我的收藏
 */
class CollectActivity: BaseTabActivity() {
    companion object Launcher {
        fun start(activity: Activity){
            // The activity is started without extras; the tabs come from the shared BiddingCache,
            // not from the intent.
            IntentBuilder.createFor(activity, CollectActivity::class.java).startActivityFromContext()
        }
    }
    /**
     * Filled by createTitles and returned as-is; it is never cleared, so each call appends.
     */
    private val titles = mutableListOf<String>()
    override fun getLayoutId(): Int {
        return R.layout.activity_tab
    }
    override fun createTitles(): List<String> {
        // If bidOptions is null, no titles are added and the returned list is empty.
        BiddingCache.bidOptions?.forEach { option ->
            titles.add(option.name)
        }
        return titles
    }

    override fun createFragments(): List<Fragment> {
        val fragments = mutableListOf<Fragment>()
        // Each fragment receives its option's type, so tab i shows favorites for the i-th option.
        BiddingCache.bidOptions?.forEach { option ->
            fragments.add(CollectFragment(option.type))
        }
        return fragments
    }

    override fun setupTabs() {
        title = "我的收藏"
        val commonNavigator = CommonNavigator(this)
        // 设置tab在5个以内，均分;tab超过5个，可滚动
        commonNavigator.setAdjustMode(mTitles.size <= 5)
        commonNavigator.adapter = object : NavigatorAdapter() {

            override fun getCount(): Int {
                return mTitles.size
            }

            override fun createTitleView(context: Context, index: Int): PagerTitleView {

                return SimplePagerTitleView(context).apply {
                    text = mTitles[index]
                    textSize = 15f
                    normalColor = AppResources.getColor(R.color.tab_text_normal)
                    selectedColor = AppResources.getColor(R.color.accent)
                    // Tapping a title switches the pager; the resulting page change then reaches
                    // the indicator through the callback below.
                    setOnClickListener { mViewPager.currentItem = index }
                }
            }

            override fun createIndicator(context: Context): PagerIndicator {
                return LinePagerIndicator(context).apply {
                    setColors(AppResources.getColor(R.color.accent))
                    // MODE_EXACTLY keeps the underline at the fixed lineWidth instead of matching
                    // the title width.
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // 19dp is converted to pixels for the current screen density.
                    lineWidth = ScreenTool.dip2px(19f).toFloat()
                }
            }

        }
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        // ViewPager2 does not update MagicIndicator on its own, so each callback is forwarded to
        // keep the highlight and underline in sync.
        findViewById<ViewPager2>(R.id.viewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(position)
                when (BiddingCache.bidOptions?.get(position)?.name) {
                    "全部" -> {}
                    "公告" -> {}
                    "变更" -> {}
                    "预告" -> {}
                    "中标" -> {}
                    else -> return
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
                // Forwarding the offset lets the underline slide between tabs during a drag
                // instead of jumping when the page settles.
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Passes idle, dragging and settling states through so the indicator knows when
                // scrolling has ended.
                findViewById<MagicIndicator>(R.id.indicator).onPageScrollStateChanged(state)
            }
        })

    }
}
