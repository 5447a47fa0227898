/*
 * A FrameLayout made square by measuring with one dimension's spec for both. The adjust_std
 * attribute, read once during XML construction, chooses width (0, the default) or height (1); any
 * other value leaves measurement unchanged. The one-argument constructor never reads attributes,
 * so those instances stay width-based.
 */
package com.daltato.widget.view.square

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout

import com.daltato.widget.view.R

class SquareFrameLayout : FrameLayout {
    /**
     * Set only by readAttributes; onMeasure reads it again on every measure pass.
     */
    private var adjustMode = 0
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareFrameLayout)
        adjustMode = typedArray.getInt(R.styleable.SquareFrameLayout_adjust_std, 0)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (adjustMode) {
            // 以宽度为准
            0 -> super.onMeasure(widthMeasureSpec, widthMeasureSpec)
            // 以高度为准
            1 -> super.onMeasure(heightMeasureSpec, heightMeasureSpec)
            else -> super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
