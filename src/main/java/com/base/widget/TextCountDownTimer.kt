package com.base.widget

import android.app.Activity
import android.os.CountDownTimer
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Counts down on a send-code button: while running the button shows the seconds left and can't be
 * pressed; at the end it shows finishText again and can be pressed.
 */
class TextCountDownTimer(
    private val activity: Activity,
    private val textView: TextView,
    @StringRes private val finishText: Int,
    millisInFuture: Long,
    countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {

    /**
     * 0 keeps the view's current text colour.
     */
    @ColorRes
    private var tickColor = 0

    @ColorRes
    private var finishColor = 0

    fun setTickColor(@ColorRes color: Int) {
        tickColor = color
    }

    fun setFinishColor(@ColorRes color: Int) {
        finishColor = color
    }

    override fun onTick(millisUntilFinished: Long) {
        // Once the activity is finishing, the view is left as it is.
        if (activity.isFinishing) return
        textView.isEnabled = false
        // Rounds up: 59,001 ms shows "60s" and 1 ms shows "1s", so "0s" is never shown before
        // onFinish.
        textView.text = "${(millisUntilFinished + 999) / 1000}s"
        if (tickColor != 0) textView.setTextColor(ContextCompat.getColor(activity, tickColor))
    }

    override fun onFinish() {
        if (activity.isFinishing) return
        textView.isEnabled = true
        textView.setText(finishText)
        if (finishColor != 0) textView.setTextColor(ContextCompat.getColor(activity, finishColor))
    }
}
