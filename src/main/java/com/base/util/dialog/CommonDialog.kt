/*
 * Shows a message or text-input dialog whose settings all come from a Builder. The Builder holds
 * the title, content, colors, button texts and flags, the input mode and two optional listeners,
 * and create() wraps it in a new fragment. When the base class binds the layout, bindDialogViews
 * reads every setting through the Builder's getters and fills the dialog_common views. Either
 * button first dismisses the dialog and then calls its listener. The positive listener receives
 * whatever text is in the EditText at that moment.
 */
package com.base.util.dialog

import android.app.Dialog
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.http.R

/**
 * The constructor is private, so instances come only from Builder.create(). The builder is kept
 * for the fragment's lifetime and is read again on each bindDialogViews call.
 */
class CommonDialog private constructor(private val builder: Builder) : BaseDialogFragment() {

    /**
     * A color of 0 means "not set": bindDialogViews then leaves the layout's own color in place.
     * With the defaults both buttons are shown, labelled "确定" and "取消".
     */
    class Builder constructor(
        private val context: Context? = null,
        private val title: String = "",
        private val content: String = "",
        private val contentColor: Int = 0,
        private val positiveText: String = "确定", //设置positive显示的文字,
        private val positiveColor: Int = 0,
        private val negativeText: String = "取消", //设置negative显示的文字
        private val negativeColor: Int = 0,
        private val hasPositive: Boolean = true,
        private val hasNegative: Boolean = true,
        private val inputMode: Boolean = false,
    ) {
        /**
         * Both listeners are optional. When one is null, its button only dismisses the dialog.
         */
        private var positiveListener: PositiveClickListener? = null
        private var negativeListener: NegativeClickListener? = null

        /**
         * These span fields are read only by getSpannedContent. spanStart and spanEnd must satisfy
         * 0 <= start <= end <= content.length, or setSpan throws.
         */
        private var spannable = false
        private var spanStart = 0
        private var spanEnd = 0
        private var spanFlags = 0
        private var spanColor = 0
        /**
         * Returns null whenever spannable is false. Otherwise it builds a fresh SpannableString on
         * every call, coloring the characters from spanStart up to spanEnd with spanColor.
         */
        fun getSpannedContent(): Spanned? {
            if (!spannable) return null
            val spannedString = SpannableString(content)
            spannedString.setSpan(
                ForegroundColorSpan(spanColor),
                spanStart, spanEnd, spanFlags
            )
            return spannedString
        }

        fun create(): CommonDialog {
            return CommonDialog(this)
        }

        fun getContent(): String {
            return content
        }

        fun getContentColor(): Int {
            return contentColor
        }

        fun getNegativeListener(): NegativeClickListener? {
            return negativeListener
        }

        fun getNegativeColor(): Int {
            return negativeColor
        }

        fun getNegativeText(): String {
            return negativeText
        }

        fun getPositiveListener(): PositiveClickListener? {
            return positiveListener
        }

        fun getPositiveColor(): Int {
            return positiveColor
        }

        fun getPositiveText(): String {
            return positiveText
        }

        fun hasNegative(): Boolean {
            return hasNegative
        }

        fun hasPositive(): Boolean {
            return hasPositive
        }

        fun getTitle(): String {
            return title
        }

        fun isInputMode(): Boolean {
            return inputMode
        }

        //设置negative点击事件
        fun setOnNegativeClickListener(onNegativeClickListener: NegativeClickListener): Builder {
            this.negativeListener = onNegativeClickListener
            return this
        }

        //设置positive点击事件
        fun setOnPositiveClickListener(onPositiveClickListener: PositiveClickListener): Builder {
            this.positiveListener = onPositiveClickListener
            return this
        }

        fun isSpannable(): Boolean {
            return spannable
        }

    }

    interface NegativeClickListener {
        fun onCancel()
    }

    interface PositiveClickListener {
        fun onConfirm(text: String)
    }

    override fun applyWindowParams(window: Window, params: WindowManager.LayoutParams) {
        with(window) {
            initWindow(this)
            super.applyWindowParams(this, params)
        }
    }

    override fun bindDialogViews(dialog: Dialog) {
        val tvTitle: TextView = dialog.findViewById(R.id.tvTitle)
        val tvContent = dialog.findViewById<TextView>(R.id.tvContent)
        val tvPositive = dialog.findViewById<TextView>(R.id.tvPositive)
        val tvNegative = dialog.findViewById<TextView>(R.id.tvNegative)
        val contentDivider = dialog.findViewById<View>(R.id.vContentDeliver)
        val buttonDivider = dialog.findViewById<View>(R.id.vBtnDeliver)
        val etContent = dialog.findViewById<EditText>(R.id.etContent)

        //设置字体颜色
        if (builder.getContentColor() != 0) tvContent.setTextColor(builder.getContentColor())
        // The content color goes to both content views because either one may be the visible one,
        // depending on input mode.
        if (builder.getContentColor() != 0) etContent.setTextColor(builder.getContentColor())
        if (builder.getPositiveColor() != 0) tvPositive.setTextColor(builder.getPositiveColor())
        if (builder.getNegativeColor() != 0) tvNegative.setTextColor(builder.getNegativeColor())

        // Exactly one content view is visible; the other is GONE, so it takes no space in the
        // layout.
        if (builder.isInputMode()) {
            etContent.visibility = View.VISIBLE
            tvContent.visibility = View.GONE
        } else {
            etContent.visibility = View.GONE
            tvContent.visibility = View.VISIBLE
        }

        //赋值...
        tvTitle.text = builder.getTitle()

        // In the spannable case only tvContent receives text, and the EditText keeps whatever the
        // layout gives it.
        if (builder.isSpannable()) {
            builder.getSpannedContent()?.let {
                tvContent.text = it
            }
        } else {
            // Outside the spannable case the content is also copied into the EditText, so in input
            // mode it becomes the editable starting text.
            etContent.setText(builder.getContent())
            tvContent.text = builder.getContent()
        }

        tvPositive.text = builder.getPositiveText()
        tvNegative.text = builder.getNegativeText()
        // The content divider is shown when at least one button is present, and the button divider
        // only when both are. Example: positive only gives a visible content divider and a gone
        // button divider.
        contentDivider.visibility =
            if (builder.hasPositive() || builder.hasNegative()) View.VISIBLE else View.GONE
        buttonDivider.visibility =
            if (builder.hasPositive() && builder.hasNegative()) View.VISIBLE else View.GONE

        //设置控件显示隐藏

        tvNegative.visibility = if (builder.hasNegative()) View.VISIBLE else View.GONE
        tvPositive.visibility = if (builder.hasPositive()) View.VISIBLE else View.GONE

        //设置点击事件
        tvNegative.setOnClickListener {
            // The dialog is dismissed before the listener runs, so a listener that opens another
            // dialog does so after this one has begun closing.
            dismiss()
            builder.getNegativeListener()?.onCancel()
        }
        tvPositive.setOnClickListener {
            dismiss()
            // The EditText text is sent even when input mode is off. In that case it is the
            // content copied in by bindDialogViews, not user input.
            builder.getPositiveListener()?.onConfirm(etContent.text.toString())
        }
        // Back-key and outside-touch cancellation are allowed only when there are no buttons.
        // Example: hasPositive=false and hasNegative=false gives setCancelable(true); any button
        // present forces the user to tap one.
        dialog.setCancelable(!(builder.hasPositive() || builder.hasNegative()))
        dialog.setCanceledOnTouchOutside(!(builder.hasPositive() || builder.hasNegative()))
    }

    override fun getLayoutId(): Int = R.layout.dialog_common


}
