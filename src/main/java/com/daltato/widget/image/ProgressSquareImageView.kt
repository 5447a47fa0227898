/*
 * Progress image view whose height is measured from the width measure spec, so an exactly sized
 * width gives a square view.
 */
package com.daltato.widget.image

import android.content.Context
import android.util.AttributeSet

/**
 * 宽高相等的进度图片
 */
class ProgressSquareImageView : ProgressImageView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Passing the width spec twice ignores the parent's height constraint.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
