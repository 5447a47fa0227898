/*
 * Shows each tips dialog on a plain FragmentActivity, drives its buttons, links and back key, and
 * records the callbacks in the order they fire. The permission dialogs must ignore back, call
 * onCancel once from their negative button, and then close. The privacy dialog is not cancelable
 * and passes on its link, cancel and agree actions. The collect dialog runs confirm and then
 * closes.
 */
package com.daltato.bidding.widget

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.base.base.BaseDialogFragment
import com.daltato.bidding.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TipsDialogsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh activity.
     */
    private val screen: FragmentActivity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Idling after showDialog adds the fragment and creates its dialog, so requireDialog() works
     * on the returned instance.
     */
    private fun <T : BaseDialogFragment> T.shown(): T {
        showDialog(screen.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    private fun BaseDialogFragment.find(id: Int) = requireDialog().findViewById<TextView>(id)

    @Test
    fun permissionTipsCloseOnlyThroughTheirButton() {
        for (dialog in listOf(PermissionRequestTipsDialog(), PermissionOptimizationTipsDialog())) {
            var cancelled = 0
            dialog.shown()
            // The two dialog classes each declare their own onCancel, so each type is set in a
            // separate branch.
            when (dialog) {
                is PermissionRequestTipsDialog -> dialog.onCancel = { cancelled++ }
                is PermissionOptimizationTipsDialog -> dialog.onCancel = { cancelled++ }
            }
            requireBack(dialog)
            // The dialog is still added after back, which shows that back does not close it.
            assertTrue(dialog.isAdded)

            dialog.find(R.id.negativeBtn).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // A count of 1 shows that only the button called onCancel and that back did not call
            // it.
            assertEquals(1, cancelled)
            assertFalse(dialog.isAdded)
        }
    }

    private fun requireBack(dialog: BaseDialogFragment) {
        // A full back press is sent as a key down followed by a key up.
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        dialog.requireDialog().dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun privacyDialogHandsOnAgreeTheLinkAndCancel() {
        val said = mutableListOf<String>()
        val dialog = PrivacyDialog().apply {
            onAgree = { said.add("agree") }
            onLinkClick = { _, link -> said.add(link) }
            onCancel = { said.add("cancel") }
        }.shown()
        assertFalse(dialog.isCancelable)

        val text = dialog.find(R.id.tvTitle).text as Spanned
        // single() requires exactly one clickable span in the title, and that span must cover
        // exactly 《隐私政策》.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString())
        // Clicking the span passes the link to onLinkClick, whose first argument is ignored.
        link.onClick(dialog.find(R.id.tvTitle))
        val no = dialog.find(R.id.btNo).text as Spanned
        val cancel = no.getSpans(0, no.length, ClickableSpan::class.java).single()
        assertEquals("取消", no.subSequence(no.getSpanStart(cancel), no.getSpanEnd(cancel)).toString())
        cancel.onClick(dialog.find(R.id.btNo))
        dialog.find(R.id.btOther).performClick()

        // The order shows that each action calls its own callback once: link, then cancel, then
        // agree.
        assertEquals(listOf("http://api.privacy.example/protocol.html", "cancel", "agree"), said)
    }

    @Test
    fun collectSucceededRunsTheChosenButtonThenCloses() {
        val said = mutableListOf<String>()
        val dialog = CollectSucceedBuilder().apply {
            onConfirm = { said.add("confirm") }
            onCancel = { said.add("cancel") }
        }.shown()
        dialog.find(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Only confirm ran, and the dialog closed after it.
        assertEquals(listOf("confirm"), said)
        assertFalse(dialog.isAdded)
    }
}
