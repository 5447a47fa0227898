/*
 * Checks the contact dialog and the two contact views on a bare BaseActivity. Tapping the WeChat
 * tip in the dialog copies the id from its arguments to the clipboard, and the phone line shows
 * the number with a prefix. In each view the test finds the clickable copy and call pills in its
 * text and clicks their spans directly. It then checks that each view's own numbers reach its
 * listener, in order.
 */
package com.daltato.bidding.ui.fragment.dialog

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.base.base.BaseActivity
import com.daltato.bidding.R
import com.daltato.bidding.widget.BiddingContactUsView
import com.daltato.bidding.widget.ContactUsView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactUsDialogTest {

    @Test
    fun copyTipPutsTheWeChatIdOnTheClipboard() {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // KEY_DATA carries the WeChat id and KEY_DATA_2 carries the phone number shown in the
        // dialog.
        val dialog = ContactUsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_DATA", "bidding_service_01")
                putString("KEY_DATA_2", "400-555-0199")
            }
        }
        dialog.showDialog(screen.supportFragmentManager)
        // Idling lets the dialog create its views before requireDialog() is searched.
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireDialog().findViewById<TextView>(R.id.dialog_we_chat_tip).performClick()

        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The !! fails the test if the tap put nothing on the clipboard.
        assertEquals("bidding_service_01", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("客服电话：400-555-0199",
            dialog.requireDialog().findViewById<TextView>(R.id.dialog_service_phone_text).text.toString())
    }

    @Test
    fun theCopyAndCallPillsOfBothContactViewsReachTheirListener() {
        val screen = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Both views add to one list, so the final check also fixes the order of the calls.
        val asked = mutableListOf<String>()
        val contact = ContactUsView(screen).apply {
            listener = object : ContactUsView.ContactActionListener {
                override fun copyWeChat(number: String) { asked.add(number) }
                override fun callPhone(phone: String) { asked.add(phone) }
            }
        }
        val bidding = BiddingContactUsView(screen).apply {
            listener = object : BiddingContactUsView.ContactActionListener {
                override fun copyWeChat(number: String) { asked.add(number) }
                override fun callPhone(phone: String) { asked.add(phone) }
            }
        }
        for (view in listOf(contact, bidding)) {
            // Each view's first child is a TextView whose text is a Spanned string holding the
            // pills.
            val content = view.getChildAt(0) as TextView
            val text = content.text as Spanned
            for (pill in listOf(" 复制 ", " 呼叫 ")) {
                // The pills are padded with spaces, and adding 1 moves the position from the
                // leading space into the pill. For example, a pill found at index 10 gives 11.
                // getSpans at that point then returns the span that covers it.
                val at = text.indexOf(pill) + 1
                // single() requires exactly one clickable span at that point; calling onClick
                // directly does what a tap on the pill would do.
                text.getSpans(at, at, ClickableSpan::class.java).single().onClick(content)
            }
        }

        // The expected values come from each view's own weChatNumber and phoneNumber, in the order
        // copy, call, then the next view.
        assertEquals(listOf(contact.weChatNumber, contact.phoneNumber, bidding.weChatNumber, bidding.phoneNumber), asked)
    }
}
