/*
 * A RelativeLayout whose fitSystemWindows override passes the insets unchanged to RelativeLayout,
 * so inset fitting is the platform's own behavior.
 */
package com.daltato.widget.view.softinput

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout

/**
 * Soft input adjust RelativeLayout for Android v17.
 */
class RelativeLayoutForSoftInputV17 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    override fun fitSystemWindows(insets: Rect?): Boolean {
        return super.fitSystemWindows(insets)
    }
}
