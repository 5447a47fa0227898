/*
 * Puts each filter panel and the white search box on a plain FragmentActivity and taps its rows
 * and buttons. Every tap idles the main looper for 100 ms, so posted and short-delayed work runs
 * before the next step. The area panel is given two hand-built provinces and is checked across two
 * confirms. The keyword panel is checked against BiddingCache's saved keywords, which are restored
 * afterwards. The search box is checked on Enter while empty.
 */
package com.daltato.bidding.widget

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import api.BiddingCache
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.AreaEntity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The subscription tab's filter panels and the white search box, each on a plain screen.
 */
@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    private val screen: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * idleFor runs the tasks posted to the main looper and also those delayed by up to 100 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Setting the view as the content and then idling lays it out, so its rows are bound before
     * they are tapped.
     */
    private fun <T : View> T.shown(): T = also {
        screen.setContentView(it)
        idle()
    }

    private fun tapRow(panel: View, list: Int, position: Int) {
        // The !! fails the test if the row at that position is not bound.
        panel.findViewById<RecyclerView>(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun province(id: String, name: String, vararg cities: Pair<String, String>) =
        AreaEntity("", id, "", "1", name, "0", "", null).apply {
            // Each province's children start with the getAll entry, so its cities sit at positions
            // 1 and up.
            children = (listOf(AreaEntity.getAll(id, name)) +
                    cities.map { (cityId, city) -> AreaEntity("", cityId, "", "2", city, id, name, null) }).toMutableList()
        }

    @Test
    fun areaPicksStayWhenTheTitledPanelOpensAndWhenAnotherProvinceIsOpened() {
        val sure = mutableListOf<List<String>>()
        val panel = AreaSelectView(screen).apply { onSure = { sure.add(it) } }.shown()
        panel.setAreas(listOf(province("330000", "浙江省", "330100" to "杭州市", "330200" to "宁波市"),
            province("320000", "江苏省", "320100" to "南京市")), true)
        idle()
        // The first confirm reports every city of both provinces.
        panel.findViewById<TextView>(R.id.tvRight).performClick()

        // Tapping row 1 picks the first city alone, and the next confirm drops the other city of
        // that province.
        tapRow(panel, R.id.rv_areas_level2, 1)
        tapRow(panel, R.id.rv_areas_level1, 1)
        tapRow(panel, R.id.rv_areas_level1, 0)
        panel.findViewById<TextView>(R.id.tvRight).performClick()

        // The second list shows that the single pick survived opening the other province and
        // coming back.
        assertEquals(listOf(listOf("330100", "330200", "320100"), listOf("330100", "320100")), sure)
    }

    @Test
    fun keywordPicksFollowTheSavedKeywordsOnResume() {
        // BiddingCache is global, so its keywords are copied here and restored in finally for the
        // other tests.
        val saved = BiddingCache.selectedKeywords.toList()
        BiddingCache.selectedKeywords.apply { clear(); addAll(listOf("装修", "医疗")) }
        try {
            val sure = mutableListOf<List<String>>()
            val panel = KeywordSelectView(screen).apply { onSure = { sure.add(it) } }.shown()
            // Of the three keywords, only the two saved in BiddingCache come back as picked.
            panel.updateKeywords(listOf("装修", "绿化", "医疗"), true)
            idle()
            panel.findViewById<TextView>(R.id.tvRight).performClick()

            assertEquals(listOf(listOf("装修", "医疗")), sure)
        } finally {
            BiddingCache.selectedKeywords.apply { clear(); addAll(saved) }
        }
    }

    @Test
    fun theWhiteSearchBoxSearchesForNothingBeforeAnythingIsEntered() {
        val searched = mutableListOf<String>()
        val box = SearchTextViewWhiteBg(screen).shown()
        box.setOnSearchTextClickListener(object : SearchTextViewWhiteBg.SearchTextListener {
            override fun onBack() {}
            override fun onSearch(str: String) { searched.add(str) }
            override fun onClear() {}
        })
        val field = box.findViewById<View>(R.id.ed_search)
        // Only a key up for Enter is sent, on a field with no text typed.
        field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))

        // The listener gets one call with the empty string.
        assertEquals(listOf(""), searched)
    }
}
