/*
 * A GridView that measures tall enough for all its rows, so it can sit inside a scroll container
 * without needing its own scrolling.
 */
package com.daltato.widget.view.grid

import android.content.Context
import android.util.AttributeSet
import android.widget.GridView

/**
 * @描述 gridView使其可以在scrollview中正常显示
 *
 */
class ContentGridView : GridView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MAX_VALUE shr 2 is the largest size that fits a MeasureSpec, and with AT_MOST the
        // GridView takes its full content height.
        val expandSpec = MeasureSpec.makeMeasureSpec(
            Integer.MAX_VALUE shr 2,
            MeasureSpec.AT_MOST
        )
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
