/*
 * A single-row, non-wrapping bar of toggleable ImageTextView items, optionally followed by an edit
 * button. It is filled from a comma-separated XML attribute or by setItems. itemViews and
 * itemTexts stay index-aligned, edit entry included, so a tap at index i reports itemTexts[i]
 * through onSelect. Selecting an item flips its own state and clears every other item, so taps
 * leave at most one item selected.
 */
package com.daltato.bidding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.daltato.bidding.R

/**
 * 筛选状态栏列表
 */
class FilterBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * These are parallel lists, and each setItems call rebuilds both from scratch.
     */
    private val itemViews = mutableListOf<View>()
    private val itemTexts = mutableListOf<String>()

    /**
     * It receives the tapped index and its text; the edit button reports index itemText.size with
     * the edit label.
     */
    var onSelect: ((index: Int, text: String) -> Unit)? = null

    /**
     * With items a and b, tapping b selects it and deselects a, and tapping b again deselects it.
     * Tapping the edit button at index 2 only clears both, since it is not an ImageTextView, and
     * still calls onSelect(2, edit label).
     */
    private fun onItemSelected(index: Int) {
        itemViews.forEachIndexed { i, view ->
            if (view is ImageTextView) {
                if (i != index) view.setSelect(false)
                else view.setSelect(!view.isSelect())
            }
        }
        onSelect?.invoke(index, itemTexts[index])
    }

    init {
        flexWrap = FlexWrap.NOWRAP
        attrs?.run {
            resources
                .obtainAttributes(this, R.styleable.FilterBarView)
                .run {
                    // The item list is comma-separated, for example "a,b" gives two items.
                    getString(R.styleable.FilterBarView_filterBar_items)?.let { itemTexts.addAll(it.split(",")) }
                    // This releases the TypedArray; it must not be read after this call.
                    recycle()
                }
        }
        // setItems clears itemTexts before reading its argument, so pass a copy
        if (itemTexts.isNotEmpty())
            setItems(itemTexts.toList())
    }

    /**
     * Only the view's text changes, not itemTexts, so onSelect keeps reporting the text given to
     * setItems. An index outside itemViews throws.
     */
    fun updateItemText(index: Int, text: String) {
        if (itemViews[index] is ImageTextView)
            (itemViews[index] as ImageTextView).setTextString(text)
    }

    /**
     * With showEdit false there is no edit button, and both lists hold exactly itemText.size
     * entries.
     */
    fun setItems(itemText: List<String>, showEdit: Boolean = true) {
        itemTexts.clear()
        itemTexts.addAll(itemText)
        itemViews.clear()
        itemText.forEachIndexed { index, s ->
            itemViews += createItemView(index, s)
        }
        if (showEdit)
            // The edit button takes the next index after the items, and createEditButton appends
            // its label so itemTexts stays aligned.
            itemViews += createEditButton(itemText.size, "编辑")
        // Old children are removed only after the new views are built; the new ones are then added
        // in list order.
        removeAllViews()
        itemViews.forEach(::addView)
    }

    private fun createItemView(index: Int, text: String): ImageTextView =
        (LayoutInflater.from(context).inflate(R.layout.view_image_text, this, false) as ImageTextView).apply {
            setImageResources(com.base.R.mipmap.icon_common_order, com.base.R.mipmap.icon_common_order_reverse)
            setTextColors(resources.getColor(R.color.color_323333), resources.getColor(R.color.color_2936AB))
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            // These padding values are raw pixels, not dp.
            setPadding(0, 10, 0, 10)
            setTextString(text)
            setImageSize(12f, 12f)
            setTextSize(12f)
            setOnClickListener {
                onItemSelected(index)
            }
        }

    private fun createEditButton(index: Int, text: String): RelativeLayout {
        // This must run after itemTexts holds the item labels, so this label lands at index
        // itemText.size, matching the button's index.
        itemTexts.add(text)
        return (LayoutInflater.from(context).inflate(R.layout.bidding_view_filter_edit, this, false) as RelativeLayout).apply {
            setOnClickListener {
                onItemSelected(index)
            }
        }
    }

}
