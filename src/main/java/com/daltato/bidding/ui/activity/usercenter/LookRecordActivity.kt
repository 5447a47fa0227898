/*
 * Shows browsing history as one tab per cached bid option, each backed by a LookRecordFragment for
 * that option's type. Titles and fragments are built by walking BiddingCache.bidOptions in the
 * same order, which keeps tab i aligned with fragment i. setupTabs reads mTitles and mViewPager
 * from the base class, builds a MagicIndicator navigator over the titles and binds it to the
 * pager, so taps and swipes stay in sync.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.fragment.app.Fragment
import app.ui.AppResources
import app.ui.IntentBuilder
import api.BiddingCache
import com.base.base.BaseTabActivity
import com.base.util.system.ScreenTool
import com.base.widget.magicindicator.MagicIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.CommonNavigator
import com.base.widget.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.base.widget.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import helper.ViewPager2Helper
import navigator.NavigatorAdapter
import navigator.PagerIndicator
import navigator.PagerTitleView
import com.daltato.bidding.R
import com.daltato.bidding.ui.fragment.lookrecord.LookRecordFragment

class LookRecordActivity : BaseTabActivity() {

    private val tabNames = ArrayList<String>()

    override fun setupTabs() {
        setTitle("浏览记录")
        val navigator = CommonNavigator(this).apply {
            // Adjust mode is on for up to five titles. For example, three tabs share the bar width
            // evenly, while six tabs are laid out without adjust mode.
            isAdjustMode = mTitles.size <= 5
            adapter = object : NavigatorAdapter() {
                override fun getCount(): Int {
                    return mTitles.size
                }

                override fun createTitleView(context: Context, i: Int): PagerTitleView {
                    return SimplePagerTitleView(context).apply {
                        text = mTitles[i]
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        normalColor = AppResources.getColor(R.color.tab_text_normal)
                        selectedColor = AppResources.getColor(R.color.accent)
                        // Each title view captures its own index i, so tapping it switches the
                        // pager to that page.
                        setOnClickListener { mViewPager.currentItem = i }
                    }
                }

                override fun createIndicator(context: Context): PagerIndicator {
                    return LinePagerIndicator(context).apply {
                        setColors(AppResources.getColor(R.color.accent))
                        // MODE_EXACTLY together with lineWidth fixes the underline at 19dp,
                        // converted to pixels, whatever the title's width.
                        mode = LinePagerIndicator.MODE_EXACTLY
                        lineWidth = ScreenTool.dip2px(19F).toFloat()
                    }
                }
            }
        }
        val indicator = findViewById<MagicIndicator>(R.id.indicator)
        indicator.navigator = navigator
        // Binding connects the indicator to mViewPager so page changes move the selected title and
        // the underline.
        ViewPager2Helper.bind(indicator, mViewPager)
    }

    /**
     * Builds one fragment per cached bid option, in the same order as createTitles, so tab i shows
     * option i. With no cached options both lists are empty and no tabs appear.
     */
    override fun createFragments(): List<Fragment> {
        val list = ArrayList<Fragment>()
        BiddingCache.bidOptions?.forEach {
            list.add(LookRecordFragment(it.type))
        }
        return list
    }

    /**
     * Names are appended to tabNames in bidOptions order, matching createFragments. A null
     * bidOptions leaves the list unchanged.
     */
    override fun createTitles(): List<String> {
        BiddingCache.bidOptions?.forEach {
            tabNames.add(it.name)
        }
        return tabNames
    }

    companion object {
        fun start(activity: Activity) {
            IntentBuilder.createFor(activity, LookRecordActivity::class.java)
                .startActivityFromContext()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tab
    }
}
