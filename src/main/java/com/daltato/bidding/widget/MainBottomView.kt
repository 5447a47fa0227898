/*
 * A bottom bar of four ImageTextView tabs, where any selection leaves just one tab marked. Taps go
 * through the view's own onClick, which marks the tab and then reports its index to the listener.
 * setSelectPosition marks a tab without notifying the listener.
 */
package com.daltato.bidding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.daltato.bidding.R

/**
 *description:首页底部操作按钮
 */
class MainBottomView
@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {


    // Holds the tabs in index order, from itv1 at 0 to itv4 at 3, so setSelectPosition accepts
    // only indexes 0 to 3.
    private val itemViews = mutableListOf<ImageTextView>()

    private var onSelectListener: ((index: Int) -> Unit)? = null

    fun setOnSelectListener(listener: (index: Int) -> Unit) {
        onSelectListener = listener
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_main_bottom_view, this)
        itemViews.add(findViewById(R.id.itv1))
        itemViews.add(findViewById(R.id.itv2))
        itemViews.add(findViewById(R.id.itv3))
        itemViews.add(findViewById(R.id.itv4))
        findViewById<ImageTextView>(R.id.itv1).setOnClickListener(this)
        findViewById<ImageTextView>(R.id.itv2).setOnClickListener(this)
        findViewById<ImageTextView>(R.id.itv3).setOnClickListener(this)
        findViewById<ImageTextView>(R.id.itv4).setOnClickListener(this)
    }

    private fun resetSelection() {
        findViewById<ImageTextView>(R.id.itv1).setSelect(false)
        findViewById<ImageTextView>(R.id.itv2).setSelect(false)
        findViewById<ImageTextView>(R.id.itv3).setSelect(false)
        findViewById<ImageTextView>(R.id.itv4).setSelect(false)
    }


    // Compares the clicked view with each tab in turn. A view that is not one of the four tabs
    // falls through with no effect.
    override fun onClick(v: View?) {
        if (v == findViewById<ImageTextView>(R.id.itv1)) {
            setSelectPosition(0)
            onSelectListener?.invoke(0)
        } else if (v == findViewById<ImageTextView>(R.id.itv2)) {
            setSelectPosition(1)
            onSelectListener?.invoke(1)
        } else if (v == findViewById<ImageTextView>(R.id.itv3)) {
            setSelectPosition(2)
            onSelectListener?.invoke(2)
        }else if (v == findViewById<ImageTextView>(R.id.itv4)) {
            setSelectPosition(3)
            onSelectListener?.invoke(3)
        }
    }

    // Clears all four tabs first so that only the given index stays selected; for example, 2
    // leaves only itv3 marked.
    fun setSelectPosition(index: Int) {
        resetSelection()
        itemViews[index].setSelect(true)
    }


}
