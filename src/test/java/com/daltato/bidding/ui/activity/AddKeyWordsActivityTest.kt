/*
 * Drives AddKeyWordsActivity under Robolectric as a user who is not a member, whose subscription
 * is first saved on the server through UserApi and then copied into BiddingCache. Each test calls
 * subscribed, then open, which waits until the view model holds both the user's keywords and the
 * user data. It then taps rows, dialogs and pickers and checks the counters, the saved
 * subscription or the activities that were started. The StandIn class rule, built with a 20 ms
 * duration, is shared by every test, and pointAtStandIn points the app at it before each one.
 */
package com.daltato.bidding.ui.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import api.BiddingCache
import api.UserApi
import com.base.util.dialog.CommonDialog
import com.contrarywind.view.WheelView
import com.daltato.bidding.R
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.adapter.SelectKeyWordsAdapter
import com.daltato.bidding.vm.HomeViewModel
import com.daltato.bidding.widget.areaselector.MultipleAreaPickerBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.StandIn
import util.StringListCodec
import java.time.Duration

/**
 * Editing a subscription on AddKeyWordsActivity against the stand-in server, as a non-member.
 */
@RunWith(RobolectricTestRunner::class)
class AddKeyWordsActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn(Duration.ofMillis(20))
    }

    @Before
    fun pointAtStandIn() = standIn.pointAppAtIt()

    /** Logs in with a saved subscription and loads it into the cache, as the subscription tab does. */
    private fun subscribed(phone: String, keywords: List<String>, areas: List<String>) {
        // getConfig is started, and the wait holds until initializedLiveData turns true, so that
        // login and the subscription calls run with the app config already loaded.
        val config = HomeViewModel().apply { getConfig() }
        standIn.waitFor { config.initializedLiveData.value == true }
        standIn.logIn(phone)
        runBlocking {
            // Saves the subscription with switch 1 and a push window of 09:00 to 18:00, with each
            // list encoded by StringListCodec; the last list is the one-element list "1". The
            // second test reads 09:00 back unchanged after editing only the end time.
            UserApi.saveSubscribe(StringListCodec.encode(keywords), 1, "09:00", "18:00",
                StringListCodec.encode(areas), StringListCodec.encode(listOf("1")))
            // Copies the server's answer into BiddingCache, so the cache matches what was just
            // saved before the screen is opened.
            BiddingCache.applyUserKeywords(UserApi.getSubscribeKeywords().data)
        }
    }

    /**
     * setup() takes the activity through create, start and resume. The wait then holds until both
     * LiveData values are set, because the counters the tests read depend on them.
     */
    private fun open(): AddKeyWordsActivity =
        Robolectric.buildActivity(AddKeyWordsActivity::class.java).setup().get().also { screen ->
            standIn.waitFor { screen.vm.userKeyWords.value != null && screen.vm.userLiveData.value != null }
        }

    /**
     * A row's view holder exists only after the RecyclerView has laid that row out, so the wait
     * polls for it before clicking. Idling the main looper afterwards runs posted work, such as
     * showing a dialog.
     */
    private fun tapRow(list: RecyclerView, position: Int) {
        standIn.waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A depth-first search that returns every view of the given type under root, with root first.
     * A ViewGroup that matches is returned without searching its children, so matches nested
     * inside a match are left out.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> = when {
        type.isInstance(root) -> listOf(type.cast(root)!!)
        root is ViewGroup -> (0 until root.childCount).flatMap { find(root.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun text(screen: AddKeyWordsActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()

    @Test
    fun aNonMemberIsStoppedAtTheServersKeywordLimitAndAtTheAreaLimit() {
        // Five keywords and two areas are saved, so the keyword counter reads 5/5 and the area
        // counter 2/3.
        subscribed("13800000101", listOf("装修", "绿化", "医疗", "道路", "桥梁"), listOf("330100", "440100"))
        val screen = open()
        assertEquals("(5/5)", text(screen, R.id.tv_keywords_num))

        // Row 0 of the added list is the add slot; the third test shows the adapter's data
        // starting with an empty entry. At 5/5, tapping it shows a CommonDialog with the limit
        // message.
        tapRow(screen.findViewById(R.id.rv_added_keywords), 0)
        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireDialog()
        assertEquals("最多可订阅5个关键词", prompt.findViewById<TextView>(R.id.tvContent).text.toString())
        // For a user who is not a member, the positive button starts PurchaseVipActivity.
        prompt.findViewById<View>(R.id.tvPositive).performClick()
        assertEquals(PurchaseVipActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        assertEquals("(2/3)", text(screen, R.id.tv_area_num))
        // Row 0 of the area list opens the MultipleAreaPickerBuilder dialog.
        tapRow(screen.findViewById(R.id.rv_area_list), 0)
        val picker = screen.supportFragmentManager.fragments.filterIsInstance<MultipleAreaPickerBuilder>().single().requireDialog()
        val cities = picker.findViewById<RecyclerView>(R.id.rv_areas_level2)
        // the opened province's row counts its picks, its "all" entry too
        val provinces = picker.findViewById<RecyclerView>(R.id.rv_areas_level1)
        fun province() = provinces.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvArea)
        // The first province is selected once the picker has loaded, and only then are its cities
        // in the level-2 list ready to tap.
        standIn.waitFor { province()?.isSelected == true }
        // With two areas already kept, the limit is three. The later taps on cities 0, 1 and 2 end
        // in the full-area toast, and tvSure then leaves the counter at 3/3.
        tapRow(cities, 0)
        standIn.waitFor { province()?.text.toString() == "北京市(1)" }
        tapRow(cities, 0)
        tapRow(cities, 1)
        tapRow(cities, 2)
        assertEquals("地区已满，不可再添加", ShadowToast.getTextOfLatestToast())
        picker.findViewById<View>(R.id.tvSure).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("(3/3)", text(screen, R.id.tv_area_num))
    }

    @Test
    fun aNewPushEndTimeIsSavedFromThePromptOnLeaving() {
        subscribed("13800000102", listOf("装修", "绿化", "医疗"), listOf("330100", "440100"))
        val screen = open()
        assertEquals("18:00", text(screen, R.id.tv_end_time))
        assertEquals(6, screen.findViewById<RecyclerView>(R.id.rv_recommend_keywords).adapter!!.itemCount)

        screen.findViewById<View>(R.id.ll_time_end).performClick()
        val content = screen.findViewById<View>(android.R.id.content)
        // first() takes the earliest WheelView in find's depth-first order, which the test treats
        // as the hour wheel.
        val hours = find(content, WheelView::class.java).first()
        val time = SystemClock.uptimeMillis()
        // a long upward drag settles on the last hour of the range
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 100f, MotionEvent.ACTION_MOVE to -10_000f, MotionEvent.ACTION_UP to -10_000f)) {
            // All three events share one down time and event time, and x stays at 10. The move and
            // the up at y -10000 make a drag far longer than the wheel itself, so it scrolls to
            // the end of its range.
            hours.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0))
        }
        // single fails if no TextView, or more than one, carries the confirm label.
        find(content, TextView::class.java).single { it.text == "确定" }.performClick()
        assertEquals("23:00", text(screen, R.id.tv_end_time))

        // back (the toolbar arrow or the key) ends in finish(), which the screen holds back
        screen.finish()
        shadowOf(Looper.getMainLooper()).idle()
        val prompt = screen.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireDialog()
        prompt.findViewById<View>(R.id.tvPositive).performClick()
        // The positive button saves and then finishes. Waiting for isFinishing makes sure the save
        // has reached the server before the subscription is read back.
        standIn.waitFor { screen.isFinishing }

        val saved = runBlocking { UserApi.getSubscribeKeywords().data }
        // Only the end time was edited, so switch and start time keep their saved values 1 and
        // 09:00, while the end time moves from 18:00 to 23:00.
        assertEquals(listOf(1, "09:00", "23:00"), listOf(saved.switch, saved.start_time, saved.end_time))
        assertEquals(listOf("装修", "绿化", "医疗"), saved.keywords_arr)
    }

    @Test
    fun moreThanFiveKeywordsAllShowUntilFolded() {
        subscribed("13800000104", listOf("装修", "绿化", "医疗"), listOf("330100"))
        val screen = open()
        val adapter = screen.findViewById<RecyclerView>(R.id.rv_added_keywords).adapter as SelectKeyWordsAdapter
        val seven = listOf("装修", "绿化", "医疗", "道路", "桥梁", "水利", "园林")
        // setNewInstance gets the seven keywords, and the adapter puts an empty entry in front of
        // them, so its data holds eight items while unfolded.
        adapter.setNewInstance(seven.toMutableList())
        assertEquals(listOf("") + seven, adapter.data)

        val fold = screen.findViewById<View>(R.id.llCollapseController)
        // Folding keeps the empty entry plus the first five keywords, which is six items. A second
        // click restores all seven.
        fold.performClick()
        assertEquals(listOf("") + seven.take(5), adapter.data)
        fold.performClick()
        assertEquals(listOf("") + seven, adapter.data)
    }

    @Test
    fun aKeywordPickedOnSelectIndustryComesBackToTheSubscription() {
        subscribed("13800000103", listOf("装修", "绿化", "医疗"), listOf("330100"))
        val screen = open()
        // With three of five keywords used, tapping the add slot starts SelectIndustryActivity and
        // passes the current keywords under "SELECT_INDUSTRY".
        tapRow(screen.findViewById(R.id.rv_added_keywords), 0)
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(listOf("装修", "绿化", "医疗"), intent.getStringArrayListExtra("SELECT_INDUSTRY"))

        // The picker is built from the captured intent, so it starts with the same extras the
        // subscription screen sent.
        val industry = Robolectric.buildActivity(SelectIndustryActivity::class.java, intent).setup().get()
        val groups = industry.findViewById<RecyclerView>(R.id.rv_industry)
        standIn.waitFor { groups.findViewHolderForAdapterPosition(0) != null }
        // Each industry group row holds a nested RecyclerView of chips. The first chip of the
        // first group is picked, and its label is kept for the final check.
        val chips = groups.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.list)
        tapRow(chips, 0)
        val picked = chips.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvPicker).text.toString()
        val toolbar = find(industry.window.decorView, Toolbar::class.java).single()
        // performIdentifierAction runs the handler of the first toolbar menu item, which confirms
        // the pick, without needing a touch event.
        toolbar.menu.performIdentifierAction(toolbar.menu.getItem(0).itemId, 0)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(industry.isFinishing)
        // The pick returns to the subscription screen, which was left open: three plus one gives
        // 4/5 and the save button appears. The new keyword sits at row 4, after the add slot at 0
        // and the three existing keywords at 1 to 3.
        assertEquals("(4/5)", text(screen, R.id.tv_keywords_num))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_save).visibility)
        val added = screen.findViewById<RecyclerView>(R.id.rv_added_keywords)
        standIn.waitFor { added.findViewHolderForAdapterPosition(4) != null }
        assertEquals(picked, added.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tvKeyword).text.toString())
    }
}
