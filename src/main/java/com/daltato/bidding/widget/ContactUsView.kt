/*
 * Shows a contact notice like the bidding variant, with an orange tip label before the text, no
 * separator spaces, and 30dp side padding. The WeChat id and phone come from BiddingCache.service
 * at construction, with fixed fallbacks when it or a field is null. initView builds the spanned
 * text once; one clickable range calls listener.copyWeChat and another calls listener.callPhone.
 * Tapping the TextView opens ContactUsDialogFragment with both values. Changing the numbers
 * afterwards affects only the callbacks and the dialog, not the displayed text.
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

class ContactUsView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // This body runs after the property initializers, so the empty-string defaults below do
        // not overwrite these values.
        weChatNumber = BiddingCache.service?.wechatNumber ?: "service_wx_demo"
        phoneNumber = BiddingCache.service?.servicePhone ?: "400-000-0000"
        initView()
    }

    /**
     * This stays null until set, and the safe calls in the spans then make taps do nothing.
     */
    var listener: ContactActionListener? = null

    interface ContactActionListener {
        fun copyWeChat(number: String)
        fun callPhone(phone: String)
    }

    var weChatNumber: String = ""
    var phoneNumber: String = ""

    private val tvContent: TextView by lazy {
        TextView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * The order is tip label, WeChat label, id, copy button, phone label, phone number and call
     * button, with no separators. The span offsets at the end depend on this order and on each
     * piece's length.
     */
    private fun buildContactText(): SpannableStringBuilder {
        // Its length shifts the start of the copy range, so it must stay the first piece appended.
        val tipLabel = SpanUtils.createClickableSpanColor("提示", Color.parseColor("#D27E27")) {
        }

        val nameSpanWeChat =
            SpanUtils.createClickableSpanColor(
                "：为提高沟通效率，建议您添加客服微信或拨打客服电话,客服微信号：",
                ContextCompat.getColor(context, R.color.color_6E727E)
            ) {
            }
        // The button string, spaces included, is covered by a RoundBackgroundSpan built with the
        // shared blue color, white and a 12dp size scaled by ScreenAdapter.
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
            " 客服电话：", ContextCompat.getColor(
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
        return SpannableStringBuilder().append(tipLabel).append(nameSpanWeChat).append(weChatNumber).append(
            wechatBtn
        ).append(
            nameSpanPhone
        ).append(phoneNumber).append(phoneBtn).apply {
            // The copy range starts at tipLabel.length + nameSpanWeChat.length, right after both
            // labels, where the id begins.
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // The link styling is kept, but the underline is removed.
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    listener?.copyWeChat(weChatNumber)
                }
            }, tipLabel.length + nameSpanWeChat.length, tipLabel.length + nameSpanWeChat.length + weChatNumber.length + wechatBtn.length + 1, 0)
            // The call range is counted back from the end over the phone number and the call
            // button only; for a 3-char number and a 4-char button it is [length - 7, length).
            setSpan(object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    listener?.callPhone(phoneNumber)
                }
            }, length - phoneNumber.length - phoneBtn.length, length, 0)
        }
    }

    private fun initView() {
        val verticalPadding = ScreenTool.dip2px(11f)
        val horizontalPadding = ScreenTool.dip2px(30f)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        // A SPANNABLE buffer plus LinkMovementMethod is required for the ClickableSpans to get
        // taps.
        tvContent.setText(buildContactText(), TextView.BufferType.SPANNABLE)
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        tvContent.setLineSpacing(0f, 1.2f)
        addView(tvContent)
        tvContent.setOnClickListener {
            showContactDialog()
        }
    }

    /**
     * The hosting context must be a BaseActivity, or this cast throws. The current values are
     * passed under KEY_DATA and KEY_DATA_2.
     */
    private fun showContactDialog() {
        ContactUsDialogFragment().apply {
            arguments = Bundle().apply {
                putString("KEY_DATA", weChatNumber)
                putString("KEY_DATA_2", phoneNumber)
            }
            showDialog((this@ContactUsView.context as BaseActivity).supportFragmentManager)
        }
    }
}
