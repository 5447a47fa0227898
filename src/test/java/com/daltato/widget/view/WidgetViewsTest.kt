/*
 * Measures and clicks several small custom views in isolation: TypeOfWorkFlexBoxView, MultiRowView
 * built from attributes and built in code, SquareFrameLayout, and BottomAddTabView. layoutAt
 * measures at an exact width, with either an unspecified or an exact height, then lays the view
 * out at its measured size. tags() flattens MultiRowView's rows, each a LinearLayout, into their
 * item views in reading order.
 */
package com.daltato.widget.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.daltato.widget.view.flexbox.TypeOfWorkFlexBoxView
import com.daltato.widget.view.multirow.MultiRowItemView
import com.daltato.widget.view.multirow.MultiRowView
import com.daltato.widget.view.multirow.RowItem
import com.daltato.widget.view.square.SquareFrameLayout
import com.daltato.widget.view.tab.BottomAddTabView
import com.daltato.widget.view.tab.SimpleTitleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import q.rorbin.badgeview.QBadgeView

@RunWith(RobolectricTestRunner::class)
class WidgetViewsTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun View.layoutAt(width: Int, height: Int = 0) {
        // A height of 0 means unspecified, so the view chooses its own height.
        val heightSpec = if (height == 0) View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        layout(0, 0, measuredWidth, measuredHeight)
    }

    @Test
    fun flexBoxShowsOneTagPerWorkType() {
        val tags = TypeOfWorkFlexBoxView(context)
        // Each work type becomes one TextView, in list order.
        tags.data = listOf("木工", "电工")
        assertEquals(listOf("木工", "电工"), (0 until tags.childCount).map { (tags.getChildAt(it) as TextView).text.toString() })
        // Setting data again replaces the tags rather than adding to them.
        tags.data = listOf("瓦工")
        assertEquals(1, tags.childCount)
    }

    private fun MultiRowView.tags() =
        (0 until childCount).flatMap { r -> (getChildAt(r) as LinearLayout).let { row -> (0 until row.childCount).map { row.getChildAt(it) as MultiRowItemView } } }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun multiRowWrapsItsTagsAndReportsThePickedOnes() {
        // The attribute turns on select mode, so tapping a tag picks it.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.multiRowView_is_select_model, "true").build()
        val rows = MultiRowView(context, attrs)
        // An empty text gets no tag.
        val items = listOf("钢筋工", "", "混凝土工", "架子工", "防水工").map { text -> object : RowItem { override fun getText() = text } }
        // Five items, one of them empty, give four tags.
        rows.setItemData(items)
        // 150 px is too narrow for all tags on one row, so they wrap.
        rows.layoutAt(150)
        // Each row is a LinearLayout of tags; narrow width wraps them onto more than one row.
        val tags = rows.tags()
        assertEquals(4, tags.size)
        assertEquals(true, rows.childCount > 1)

        // Because the empty item got no tag, tags[1] is 混凝土工 and tags[3] is 防水工.
        tags[1].performClick()
        tags[3].performClick()
        assertEquals(listOf("混凝土工", "防水工"), rows.selectItem.map { it.text })

        // New data replaces the tags and the earlier picks, so only 木工 is picked after this tap.
        rows.setItemDataString(listOf("瓦工", "木工"))
        rows.tags()[1].performClick()
        assertEquals(listOf("木工"), rows.selectItem.map { it.text })
    }

    @Test
    fun multiRowMadeInCodeShowsItsTags() {
        val rows = MultiRowView(context)
        rows.setItemDataString(listOf("钢筋工"))
        rows.layoutAt(150)
        // Built without attributes, the tag's text still gets a non-zero size.
        assertEquals(true, rows.tags().single().tvMultiRow.textSize > 0)
    }

    @Test
    fun squareLayoutTakesItsWidthAsHeight() {
        val square = SquareFrameLayout(context)
        // Width 240 and height 600 are both exact, yet the measured height is 240.
        square.layoutAt(240, 600)
        assertEquals(240, square.measuredHeight)
    }

    @Test
    fun bottomBarReportsTabsAndTheAddButton() {
        val bar = BottomAddTabView(context)
        val clicks = mutableListOf<String>()
        // The listener gets the tab's index, so R.id.simple3 reports 2.
        bar.setOnItemClickListener { clicks.add("tab$it") }
        bar.setAddClickListener { clicks.add("add") }
        bar.setTabTexts(listOf("首页", "订阅", "消息", "我的"))

        bar.findViewById<SimpleTitleView>(R.id.simple3).performClick()
        bar.findViewById<View>(R.id.llAdd).performClick()
        assertEquals(listOf("tab2", "add"), clicks)
        // setTabTexts fills the tabs in order, so the third text is on simple3.
        assertEquals("消息", bar.findViewById<SimpleTitleView>(R.id.simple3).titleText)

        // The third tab carries the badge.
        bar.setBadge(12)
        // setBadge adds the badge view to simple3's parent; exactly one is added.
        val badged = bar.findViewById<SimpleTitleView>(R.id.simple3).parent as ViewGroup
        assertEquals(1, (0 until badged.childCount).count { badged.getChildAt(it) is QBadgeView })
    }
}
