/*
 * Shows a privacy consent dialog that the user can leave only through its two buttons. show
 * creates the fragment, hands it the accept and reject callbacks and displays it. bindDialogViews
 * blocks every way of cancelling, turns two fixed ranges of the content text into links that open
 * web pages, and wires up the buttons. Accepting dismisses the dialog and runs the accept callback
 * at once. Rejecting first asks again in a CommonDialog.
 */
package com.daltato.bidding.ui.fragment.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.ui.AppResources
import com.base.base.BaseDialogFragment
import com.daltato.bidding.ui.activity.web.WebViewActivity
import com.base.util.dialog.CommonDialog
import com.daltato.bidding.R

class PrivacyDialogFragment : BaseDialogFragment() {

    companion object {

        // 拦截返回键
        private fun isBackKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true marks the key as consumed, so a back press never reaches the dialog's
            // default cancel handling; every other key passes through.
            return when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    true
                }

                else -> {
                    false
                }
            }
        }

        fun show(
            manager: FragmentManager?,
            acceptCallback: (() -> Unit)? = null,
            rejectCallback: (() -> Unit)? = null
        ) {
            // With no manager there is nowhere to show the dialog, so the call does nothing and
            // neither callback will run.
            if (null == manager) {
                return
            }
            val fragment = PrivacyDialogFragment()
            fragment.rejectCallback = rejectCallback
            fragment.acceptCallback = acceptCallback
            fragment.showDialog(manager)
        }
    }

    private var rejectCallback: (() -> Unit)? = null
    private var acceptCallback: (() -> Unit)? = null

    override fun applyWindowParams(window: Window?, params: WindowManager.LayoutParams?) {
        initWindow(window)
        super.applyWindowParams(window, params)
    }

    private fun onRejectClick(view: View?) {
        val color = ContextCompat.getColor(requireContext(), R.color.core_color_link)
        CommonDialog.Builder(
            title = "温馨提示",
            content = "您需要同意示例应用《隐私政策》，才能继续使用示例应用平台。",
            negativeText = "去同意",
            positiveText = "退出应用",
            negativeColor = color
        ).setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
            override fun onConfirm(text: String) {
                // "退出应用" closes this dialog and runs rejectCallback; "去同意" only closes the
                // confirmation, so the consent dialog is shown again.
                dismissAllowingStateLoss()
                rejectCallback?.invoke()
            }
        }).create().showDialog(fragmentManager)
    }

    private fun onAcceptClick(view: View?) {
        // dismissAllowingStateLoss does not throw if the state has already been saved; the dialog
        // is dismissed before the callback runs.
        dismissAllowingStateLoss()
        acceptCallback?.invoke()
    }

    override fun bindDialogViews(dialog: Dialog?) {
        // Cancelling is turned off on the fragment and on the dialog, outside touches included,
        // and the key listener swallows back presses, so only the two buttons can close it.
        isCancelable = false
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            isBackKey(
                dialog,
                keyCode,
                event
            )
        }
        val tvContent = dialog?.findViewById<TextView>(R.id.tv_content)
        val tvReject = dialog?.findViewById<TextView>(R.id.tv_reject)
        val tvAccept = dialog?.findViewById<TextView>(R.id.tv_accept)
        val ssb =
            SpannableString(AppResources.getString(R.string.bidding_dialog_content_privacy_policy))
        val serviceProtocolClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(
                    activity,
                    "http://m.sample-portal.example/h5page/service-root",
                    "服务协议"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                // Only the colour is set and super is not called, so the link text is not
                // underlined the way a plain ClickableSpan would be.
                ds.color = AppResources.getColor(R.color.core_color_link)
            }
        }
        // These offsets are fixed indices into the resource string: 240 to 246 here and 247 to 253
        // below each cover six characters. They must move with any edit to that text, and a string
        // shorter than 253 characters makes setSpan throw.
        ssb.setSpan(serviceProtocolClick, 240, 246, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        val privacyPolicyClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                WebViewActivity.start(activity, "http://a.short-link.example/sULeP", "隐私政策")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = AppResources.getColor(R.color.core_color_link)
            }
        }
        ssb.setSpan(privacyPolicyClick, 247, 253, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        // LinkMovementMethod is what delivers taps on the text to the spans' onClick.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
        tvContent?.setText(ssb, TextView.BufferType.SPANNABLE)
        tvReject?.setOnClickListener { view -> onRejectClick(view) }
        tvAccept?.setOnClickListener { view -> onAcceptClick(view) }
    }

    override fun getLayoutId(): Int = R.layout.bidding_dialog_privacy_policy
}
