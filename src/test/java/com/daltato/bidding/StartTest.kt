/*
 * Drives the app's first run through real activities in Robolectric: the privacy consent dialog on
 * LaunchActivity with its accept, reject and link paths, then MainActivity's push handling and its
 * tab bars. The helpers share one pattern: run the main looper, then find the one dialog fragment
 * of a given class; single fails if none or several are attached. Consent is kept under
 * is_agree_privacy in the Config_file preferences, and the tests read it there directly.
 * catchingExit lets the reject path call System.exit without ending the test JVM.
 */
package com.daltato.bidding

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.DialogFragment
import androidx.test.core.app.ApplicationProvider
import com.base.util.dialog.CommonDialog
import com.daltato.bidding.ui.activity.LaunchActivity
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.activity.web.WebViewActivity
import com.daltato.bidding.ui.fragment.UserCenterFragment
import com.daltato.bidding.ui.fragment.home.BiddingFragment
import com.daltato.bidding.ui.fragment.dialog.PrivacyDialogFragment
import com.daltato.bidding.widget.ImageTextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.time.Duration

/**
 * The start: consent in LaunchActivity, then MainActivity with its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Advances the paused main looper's clock by millis and runs every task due by then; with 0 it
     * only runs what is already due.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The looper runs once after setup so the consent dialog's fragment transaction has been
     * committed.
     */
    private fun launch(): LaunchActivity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get().also { idle() }

    private fun consent(activity: LaunchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivacyDialogFragment>().single().requireDialog()

    private fun confirmation(activity: LaunchActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single().requireDialog()

    @Test
    fun acceptingIsStoredAndLeadsToTheMainScreen() {
        val activity = launch()
        consent(activity).findViewById<TextView>(R.id.tv_accept).performClick()
        // The move on to MainActivity is posted with a delay, so the clock is run forward one
        // second.
        idle(1000)

        assertTrue(context.getSharedPreferences("Config_file", Context.MODE_PRIVATE).getBoolean("is_agree_privacy", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theConsentTextLinksToTheServiceAndPrivacyPages() {
        val activity = launch()
        val text = consent(activity).findViewById<TextView>(R.id.tv_content).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        assertEquals(listOf("《服务协议》", "《隐私政策》"), links.map { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) })
        // nextStartedActivity removes the intent it returns, so each click is matched with the
        // screen that click started.
        val pages = links.map { link ->
            link.onClick(activity.window.decorView)
            shadowOf(activity).nextStartedActivity.let { it.component!!.className to it.getStringExtra("title") }
        }
        // Both links open the same web screen and differ only in the title they pass.
        assertEquals(listOf(WebViewActivity::class.java.name to "服务协议", WebViewActivity::class.java.name to "隐私政策"), pages)
    }

    @Test
    fun refusingThenConfirmingExits() {
        val activity = launch()
        consent(activity).findViewById<TextView>(R.id.tv_reject).performClick()
        idle()
        // The confirmation's positive button asks to exit, and the recorded status must be 0.
        val exits = catchingExit { confirmation(activity).findViewById<TextView>(R.id.tvPositive).performClick(); idle() }

        assertEquals(listOf(0), exits)
        assertTrue(activity.isFinishing)
        // Refusing must leave the consent unstored, so it is asked again on the next start.
        assertFalse(context.getSharedPreferences("Config_file", Context.MODE_PRIVATE).getBoolean("is_agree_privacy", false))
    }

    @Test
    fun refusingThenGoingToAgreeReturnsToConsent() {
        val activity = launch()
        consent(activity).findViewById<TextView>(R.id.tv_reject).performClick()
        idle()
        confirmation(activity).findViewById<TextView>(R.id.tvNegative).performClick()
        idle()

        // Choosing to go back and agree shows the consent dialog again and keeps LaunchActivity
        // open.
        assertTrue(consent(activity).isShowing)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aPushPathHandedToTheMainScreenOpensItsScreen() {
        val intent = Intent(context, MainActivity::class.java)
            .putExtra("KEY_HANDLE_PUSH_OPEN", "1")
            .putExtra("NTeRQWvye18AkPd6G", "/userCenter/Purchase")
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()

        assertEquals(PurchaseVipActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun theBottomBarMovesBetweenTheTabs() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val home = main.supportFragmentManager.fragments.filterIsInstance<BiddingFragment>().single()
        home.requireView().findViewById<View>(R.id.itv4).performClick()
        idle()
        // Pager positions are zero-based, so the fourth item goes to page 3 and the first item to
        // page 0.
        assertEquals(3, pager.currentItem)

        // The user-centre tab has a bar of its own that uses the same item ids.
        val mine = main.supportFragmentManager.fragments.filterIsInstance<UserCenterFragment>().single()
        mine.requireView().findViewById<View>(R.id.itv1).performClick()
        idle()
        assertEquals(0, pager.currentItem)
        // the home tab, shown again, lights 首页 in its own bar, not the item last tapped there
        val lit = listOf(R.id.itv1, R.id.itv2, R.id.itv3, R.id.itv4)
            .filter { home.requireView().findViewById<ImageTextView>(it).isSelect }
        assertEquals(listOf(R.id.itv1), lit)
    }

    /** Runs the block with System.exit turned into a recorded status. */
    private fun catchingExit(block: () -> Unit): List<Int> {
        // Each exit attempted inside the block adds its status here, in order.
        val statuses = mutableListOf<Int>()
        val previous = System.getSecurityManager()
        // The two no-op checkPermission overrides let every other permission check through, which
        // a bare SecurityManager would not, so only checkExit intervenes.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission?) {}
            override fun checkPermission(perm: Permission?, context: Any?) {}
            override fun checkExit(status: Int) {
                statuses.add(status)
                // Throwing keeps the exit from halting the JVM.
                throw SecurityException("exit $status")
            }
        })
        try {
            block()
        } finally {
            // Restored in finally, so a failing block cannot leave the recording manager installed
            // for later tests.
            System.setSecurityManager(previous)
        }
        return statuses
    }
}
