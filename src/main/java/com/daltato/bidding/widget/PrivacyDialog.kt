/*
 * Shows a privacy consent dialog that cannot be cancelled and reports the user's choices through
 * three optional callbacks that the host sets. When its views are bound, the window background
 * becomes transparent and the agree button is wired to onAgree. The body text gets a themed
 * clickable span that passes PRIVACY_URL to onLinkClick. Only the trailing word of the decline
 * text is clickable, and it calls onCancel. No handler here dismisses the dialog, so closing it is
 * up to the callbacks.
 */
package com.daltato.bidding.widget

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.base.base.BaseDialogFragment
import com.daltato.bidding.R

class PrivacyDialog: BaseDialogFragment(){
    override fun getLayoutId(): Int = R.layout.layout_privacy

    /**
     * Receives the dialog and the policy address so the host can open the page and decide whether
     * to dismiss.
     */
    var onLinkClick: ((f:DialogFragment,link:String) -> Unit)? = null
    var onAgree: ((f:DialogFragment) -> Unit)? = null
    var onCancel: ((f:DialogFragment) -> Unit)? = null

    override fun bindDialogViews(dialog: Dialog?) {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With this off, back presses and outside touches do nothing, so the dialog only leaves
        // through code run from the callbacks.
        isCancelable = false
        val titleTV = dialog?.findViewById<TextView>(R.id.tvTitle)
        val otherBT = dialog?.findViewById<TextView>(R.id.btOther)
        val noBT = dialog?.findViewById<TextView>(R.id.btNo)
        // A null onAgree makes this button inert.
        otherBT?.setOnClickListener {
            onAgree?.invoke(this)
        }

        // The span offsets 65 and 71 below are fixed character indices into this literal, so any
        // change to the wording needs them recomputed or the link lands on the wrong characters.
        val ss = SpannableString("""请您务必审慎阅读、充分理解“隐私政策”各条款,包括但不限于：内容分享等服务,我们需要收集您的设备信息、操作日志等个人信息。您可阅读《隐私政策》了解详细信息。如你同意,请点击“同意”开始接受我们的服务""")
        ss.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onLinkClick?.invoke(this@PrivacyDialog,PRIVACY_URL)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // Tints the link with theme_primary and drops the default underline each time the
                // span is drawn.
                ds.color = ContextCompat.getColor(requireContext(), R.color.theme_primary)
                ds.isUnderlineText = false
            }
        }, 65, 71, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        titleTV?.text = ss
        // A TextView only dispatches ClickableSpan.onClick when it has a link movement method; the
        // transparent highlight hides the press background.
        titleTV?.movementMethod = LinkMovementMethod.getInstance()
        titleTV?.highlightColor = Color.TRANSPARENT

        // The prefix before the added word is 22 characters (3 + 5 + 1 + 12 + the space), so the
        // span [22, 24) covers exactly the two appended characters.
        val ss1 = SpannableString("99%的人已同意，示例平台保证你的隐私安全 " + "取消")
        ss1.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = ContextCompat.getColor(requireContext(), R.color.theme_caution)
            }

            override fun onClick(widget: View) {
                onCancel?.invoke(this@PrivacyDialog)
            }
        }, 22, 24, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        // This view gets no click listener of its own, so onCancel is reached only by tapping the
        // span.
        noBT?.text = ss1
        noBT?.movementMethod = LinkMovementMethod.getInstance()
        noBT?.highlightColor = Color.TRANSPARENT
    }

    companion object {
        private const val PRIVACY_URL = "http://api.privacy.example/protocol.html"
    }
}
