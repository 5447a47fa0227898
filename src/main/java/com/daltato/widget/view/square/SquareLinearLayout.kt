/*
 * A LinearLayoutCompat measured as a square: onMeasure hands the width spec to both dimensions, so
 * an exact 200px width spec also yields a 200px height whatever the height spec says.
 */
package com.daltato.widget.view.square

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat

// 正方形 View，宽度高度参考标准设置为宽度。
class SquareLinearLayout : LinearLayoutCompat {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
