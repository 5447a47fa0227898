/*
 * A ConstraintLayout measured as a square: the width measure spec is passed for both dimensions,
 * so the height follows the width and the parent's height constraint is ignored.
 */
package com.daltato.widget.view.square

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

// 正方形 View，宽度高度参考标准设置为宽度。
class SquareConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
