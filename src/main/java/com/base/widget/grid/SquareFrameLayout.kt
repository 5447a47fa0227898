/*
 * Measures a FrameLayout as a square by passing one dimension's measure spec for both. In mode 0
 * the width spec drives both sides, in mode 1 the height spec does, and any other value measures
 * normally.
 */
package com.base.widget.grid

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SquareFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var squareMode = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var newHeightMeasureSpec = heightMeasureSpec
        var newWidthMeasureSpec = widthMeasureSpec
        when (squareMode) {
            0 -> { //以宽为基准
                // The same spec for both sides gives equal sizes when the spec is exact, for
                // example EXACTLY 300px gives 300x300.
                newHeightMeasureSpec = widthMeasureSpec
            }
            1 -> {// 以高为基准
                newWidthMeasureSpec = heightMeasureSpec
            }
            else -> {

            }
        }
        super.onMeasure(newWidthMeasureSpec, newHeightMeasureSpec)
    }
}
