/*
 * A RelativeLayout that, from API 20, keeps only the bottom system-window inset and zeroes the
 * left, top and right ones before the normal RelativeLayout inset handling runs.
 */
package com.daltato.widget.view.softinput

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.RelativeLayout

import androidx.annotation.RequiresApi

/**
 * Soft input adjust RelativeLayout for Android v20.
 */
class RelativeLayoutForSoftInputV20 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    @RequiresApi(api = 20)
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets {
        // The insets!! throws if the platform passes null; for example insets of (0, 24, 0, 300)
        // reach RelativeLayout as (0, 0, 0, 300).
        return super.onApplyWindowInsets(insets!!.replaceSystemWindowInsets(0, 0, 0, insets.systemWindowInsetBottom))
    }

    override fun fitSystemWindows(insets: Rect?): Boolean {
        return super.fitSystemWindows(insets)
    }
}
