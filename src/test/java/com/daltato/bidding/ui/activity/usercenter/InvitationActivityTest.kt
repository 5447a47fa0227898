/*
 * Runs the invitee list screen under Robolectric against a StandIn server that one class rule
 * holds for both tests, so each test uses its own phone numbers. Each test logs an inviter in by
 * SMS code and registers invitees with a form post that carries the inviter's id. It then saves
 * the inviter into UserSession and sets the inviter's bearer token, so the screen's requests run
 * as the inviter. One test checks paging by scrolling to the last loaded row. The other reaches
 * the screen from the mine tab and filters it with the member-state and month wheels that the
 * filter bar opens.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import api.BiddingApi
import api.PaymentApi
import api.UserApi
import app.net.client.HttpGlobalConfig
import com.base.widget.WheelsLayout
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.ui.adapter.InvitationAdapter
import com.daltato.bidding.ui.fragment.UserCenterFragment
import com.daltato.bidding.widget.FilterBarView
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.StandIn
import user.UserSession
import java.time.LocalDate

/**
 * The invitee list, opened from the mine tab, against the stand-in server, through its member-state
 * and month wheels.
 */
@RunWith(RobolectricTestRunner::class)
class InvitationActivityTest {

    /**
     * As a class rule the server wraps the whole class, so accounts registered by one test still
     * exist in the other.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    /**
     * The header is global, so the next API calls carry the token that was set last; the tests
     * depend on this when they switch from an invitee's token back to the inviter's.
     */
    private fun useToken(token: String) = HttpGlobalConfig.addHeader("Authorization", "Bearer $token")

    /** Registers through the invitation link's inviter parameter; a member invitee pays a month. */
    private fun invite(inviterId: Int, phone: String, member: Boolean) = runBlocking {
        // The register code has to be requested first, so that lastCode can read back the code the
        // server recorded for this phone and the form carries a code it accepts.
        BiddingApi.sendVerifyCode(phone, "register")
        // The inviter field holds the inviter's user id, which is what ties the new account to the
        // inviter's list.
        val form = FormBody.Builder().add("phone", phone).add("password", "1234567")
            .add("code", standIn.server.lastCode(phone)).add("inviter", "$inviterId").build()
        // The raw JSON answer is kept so that a member invitee can take its access token from it
        // below.
        val answer = OkHttpClient().newCall(Request.Builder().url(standIn.server.baseUrl() + "api/v1/auth/register").post(form).build())
            .execute().body!!.string()
        // Only a member invitee acts as itself: its token from data.access_token is set, then it
        // creates an order, and the server marks that order paid.
        if (member) {
            useToken(JsonParser.parseString(answer).asJsonObject["data"].asJsonObject["access_token"].asString)
            // If the server refuses the payment, assertTrue fails the test here instead of letting
            // the later member filter fail without a clear cause.
            assertTrue(standIn.server.markPaid(PaymentApi.createOrder(1, 1, 1).data.order_no))
        }
    }

    /** The inviter's login data, as the code login answers it. */
    private fun logInByCode(phone: String) = runBlocking {
        // The "login" purpose asks for a login code, which the login call then passes together
        // with the empty password and the empty last argument.
        BiddingApi.sendVerifyCode(phone, "login")
        // The returned data carries user.id for the invites and access_token for the screen's
        // requests.
        UserApi.login(phone, "", standIn.server.lastCode(phone), "").data
    }

    /**
     * Idling first lets the wheel lay out and bind its columns. The !! fails the test if the row
     * at that position is not bound.
     */
    private fun pick(wheel: WheelsLayout, column: Int, position: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        (wheel.getChildAt(column) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun scrollingToTheEndLoadsEachFurtherPage() {
        // The app is pointed at the server before any API call, because the login and
        // registrations below go through it.
        standIn.pointAppAtIt()
        val inviter = logInByCode("13800000150")
        // 31 invitees fill three pages of 15
        for (i in 1..31) invite(inviter.user.id, "138000002%02d".format(i), member = false)
        // The session is saved and the token set only after all invites, so the screen sees the
        // inviter as logged in and its requests carry the inviter's token.
        UserSession.getInstance().save(inviter)
        useToken(inviter.access_token)

        // setup() creates, starts and resumes the activity, and that is what asks for the first
        // page.
        val screen = Robolectric.buildActivity(InvitationActivity::class.java).setup().get()
        val list = screen.findViewById<XRecyclerView>(R.id.list).recyclerView
        val adapter = list.adapter as InvitationAdapter
        // Trace: the test waits for 15 rows and scrolls to row 14, which loads page two (30 rows).
        // It then scrolls to row 29, which loads page three with one row (31 rows).
        for (shown in listOf(15, 30, 31)) {
            // Waiting for an exact size means that a page loaded twice or skipped never matches,
            // and the wait ends in failure.
            standIn.waitFor { adapter.data.size == shown }
            list.scrollToPosition(adapter.itemCount - 1)
        }
    }

    @Test
    fun inviteesAreFilteredByMemberStateAndMonth() {
        standIn.pointAppAtIt()
        // This test uses numbers apart from the paging test's, because both share the server's
        // accounts.
        val inviter = logInByCode("13800000141")
        invite(inviter.user.id, "13800000142", member = false)
        // Registering this member leaves the global token set to the invitee's own, so the
        // inviter's token must be set again two lines below.
        invite(inviter.user.id, "13800000143", member = true)
        UserSession.getInstance().save(inviter)
        useToken(inviter.access_token)

        // 邀请好友 on the mine tab opens the screen
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The mine tab is at index 3. Idling lets its fragment create its view before the view is
        // looked up.
        main.selectTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the user centre fragment is missing or attached twice.
        main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single().requireView()
            .findViewById<View>(R.id.ll_invite).performClick()
        // Robolectric only records the intent of a started activity, so the test checks that the
        // intent targets InvitationActivity and then builds the screen from that same intent.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(InvitationActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(InvitationActivity::class.java, opened).setup().get()
        val adapter = screen.findViewById<XRecyclerView>(R.id.list).recyclerView.adapter as InvitationAdapter
        // This reads the adapter on each call, so every wait sees the rows as they are now.
        fun shown() = adapter.data.map { it.nickname }
        standIn.waitFor { shown().size == 2 }
        // The invitee registered later comes first, and each nickname ends with the last four
        // digits of that invitee's phone.
        assertEquals(listOf("用户0143", "用户0142"), shown())

        // Child 0 of the bar is the member-state tab and child 1 is the month tab. Opening a tab
        // adds a WheelsLayout into flHomeContent.
        val bar = screen.findViewById<FilterBarView>(R.id.filterBar)
        val content = screen.findViewById<FrameLayout>(R.id.flHomeContent)
        fun wheels() = (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<WheelsLayout>()

        bar.getChildAt(0).performClick()
        val memberState = wheels().single()
        pick(memberState, 0, 1) // members
        standIn.waitFor { shown() == listOf("用户0143") }

        bar.getChildAt(1).performClick()
        // The month wheel is added after the member-state wheel, so last() picks it.
        val month = wheels().last()
        // The last position in column 1 is the current month, as the pick below notes.
        val months = (month.getChildAt(1) as RecyclerView).adapter!!.itemCount
        pick(month, 1, months - 1) // this month
        // Opening the member-state tab again reuses its first wheel, which is why the same
        // memberState object can be picked again.
        bar.getChildAt(0).performClick()
        pick(memberState, 0, 2) // not members
        // Both filters now apply: the non-member invitee was registered this month.
        standIn.waitFor { shown() == listOf("用户0142") }
        // The first seven characters of the ISO date are the year and month, which is the form
        // that startTime holds.
        val thisMonth = LocalDate.now().toString().substring(0, 7)
        assertEquals(thisMonth, screen.vm.startTime)

        // the wheels are built once, not again with every page
        assertEquals(listOf(memberState, month), wheels())
    }
}
