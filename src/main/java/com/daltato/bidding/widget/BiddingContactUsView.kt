/*
 * Shows a one-paragraph contact notice inside a padded LinearLayout. At construction it takes the
 * WeChat id and the service phone from BiddingCache.service, and uses fixed fallback strings when
 * the service or a field is null. initView builds the spanned text once, with two clickable
 * ranges: one sends taps to listener.copyWeChat and the other to listener.callPhone. A click
 * listener on the whole TextView opens ContactUsDialogFragment with both values. Later changes to
 * weChatNumber or phoneNumber reach the callbacks and the dialog, but not the displayed text or
 * the span ranges.
 */
package com.daltato.bidding.widget

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import app.ui.AppResources
import app.ui.ScreenAdapter
import app.ui.SpanUtils

import com.base.base.BaseActivity
import com.base.util.system.ScreenTool
import com.base.widget.RoundBackgroundSpan
import com.daltato.bidding.R
import com.daltato.bidding.ui.fragment.dialog.ContactUsDialogFragment

import api.BiddingCache

class BiddingContactUsView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This body runs after the class-body property initializers, so these values are not reset
        // to the empty strings declared below.
        weChatNumber = BiddingCache.service?.wechatNumber ?: "service_wx_demo"
        phoneNumber = BiddingCache.service?.servicePhone ?: "400-000-0000"
        initView()
    }

    /**
     * This is null until a host sets it, and span taps do nothing until then because both
     * callbacks go through a safe call.
     */
    var listener: ContactActionListener? = null

    interface ContactActionListener {
        fun copyWeChat(number: String)
        fun callPhone(phone: String)
    }

    var weChatNumber: String = ""
    var phoneNumber: String = ""

    /**
     * It is created on first use in initView and added as the layout's only child, with its width
     * filling the parent.
     */
    private val tvContent: TextView by lazy {
        TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The text is the WeChat label, the id, a space, the copy button, the phone label, the phone
     * number, a space and the call button. Two ClickableSpans are then placed using offsets
     * computed from the pieces' lengths, so any change to the append order must be matched in
     * those offsets.
     */
    private fun buildContactText(): SpannableStringBuilder {
        val tipLabel = SpanUtils.createClickableSpanColor("提示", Color.parseColor("#D27E27")) {
        }

        // The labels get empty click handlers; the handlers that act are the two spans set at the
        // end.
        val nameSpanWeChat =
            SpanUtils.createClickableSpanColor("加客服微信号：", ContextCompat.getColor(context, R.color.color_6E727E)) {
            }
        // The whole button string, including its padding spaces, is covered by a
        // RoundBackgroundSpan built with the shared blue color, white and a 12dp size scaled by
        // ScreenAdapter.
        val wechatBtn = SpannableString(" 复制 ").apply {
            setSpan(
                RoundBackgroundSpan(
                    context,
                    AppResources.getColor(com.base.R.color.color_2936AB),
                    toString(),
                    ScreenTool.dip2px(12f) * ScreenAdapter.getScaledDensityRatio(),
                    Color.WHITE,
                    8f
                ),
                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        val nameSpanPhone = SpanUtils.createClickableSpanColor(
            " 拉您进招投标微信群；客服电话：", ContextCompat.getColor(
                context, R.color.color_6E727E
            )
        ) {}
        val phoneBtn = SpannableString(" 呼叫 ").apply {
            setSpan(
                RoundBackgroundSpan(
                    context,
                    AppResources.getColor(com.base.R.color.color_2936AB),
                    toString(),
                    ScreenTool.dip2px(12f) * ScreenAdapter.getScaledDensityRatio(),
                    Color.WHITE,
                    8f
                ),
                0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // The +1 and -1 terms in the span offsets below account for this single character.
        val separator = SpannableString(" ")
        return SpannableStringBuilder().append(nameSpanWeChat).append(weChatNumber).append(separator).append(wechatBtn).append(
            nameSpanPhone
        ).append(phoneNumber).append(separator).append(phoneBtn).apply {
            // The copy range starts right after the WeChat label and covers the id, the separator
            // and the copy button; for a 7-char label, a 3-char id and a 4-char button it is [7,
            // 15).
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The inherited link styling is kept, but the underline is turned off.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    listener?.copyWeChat(weChatNumber)
                }
            }, nameSpanWeChat.length, nameSpanWeChat.length + weChatNumber.length + wechatBtn.length + 1, 0)
            // The call range is measured back from the end over the phone number, the separator
            // and the call button; for a 3-char number and a 4-char button it starts at length -
            // 8.
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    listener?.callPhone(phoneNumber)
                }
            }, length - phoneNumber.length - phoneBtn.length - 1, length, 0)
        }
    }

    private fun initView() {
        val verticalPadding = ScreenTool.dip2px(11f)
        val horizontalPadding = ScreenTool.dip2px(15f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // The SPANNABLE buffer together with LinkMovementMethod is what lets the ClickableSpans
        // receive taps.
        tvContent.setText(buildContactText(), TextView.BufferType.SPANNABLE)
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setLineSpacing(0f, 1.2f)
        addView(tvContent)
        tvContent.setOnClickListener {
            showContactDialog()
        }
    }

    /**
     * The view's context must be a BaseActivity, or the cast throws. The dialog gets the current
     * id under KEY_DATA and the current number under KEY_DATA_2.
     */
    private fun showContactDialog() {
        ContactUsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_DATA", weChatNumber)
                putString("KEY_DATA_2", phoneNumber)
            }
            showDialog((this@BiddingContactUsView.context as BaseActivity).supportFragmentManager)
        }
    }
}
