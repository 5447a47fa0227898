/*
 * Shows a tree of WheelItem values as side-by-side RecyclerView columns, one column per tree
 * level. setItems fills column 0 and selects its first entry. Clicking an entry with children
 * fills the next column with them and drops any deeper columns. Clicking a leaf drops the columns
 * after it and reports the entry to the OnSelectedListener. Column views and their adapters are
 * kept in two sparse arrays keyed by column index, so columns removed from the layout can be
 * reattached and refilled later.
 */
package com.base.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.http.R
import com.base.util.system.ScreenTool
import com.base.widget.WheelsLayout.WheelItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WheelsLayoutX @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Top-level entries, kept so setItemSelected can search them and their direct children.
     */
    private val items = mutableListOf<WheelItem>()

    /**
     * Column views stay in this cache after removeColumnsAfter detaches them, so a later addColumn
     * for the same index reuses them.
     */
    private val recyclerViews = SparseArrayCompat<RecyclerView>()

    private val adapterCache = SparseArrayCompat<ItemsAdapter>()

    private var onSelectedListener: WheelsLayout.OnSelectedListener? = null

    /**
     * Once true, further setItems calls are ignored.
     */
    var init = false

    /**
     * setItems shrinks the view only when 50dp per top-level item is below this, so with the
     * default of 0 the height is never changed.
     */
    var maxHeight = 0

    /**
     * Columns must stay contiguous: position may be at most childCount, which is the index of the
     * next new column.
     */
    private fun addColumn(position: Int, items: MutableList<WheelItem>) {
        if (position > childCount) {
            // view间断性未创建，暂不处理
            return
        }
        if (items.isEmpty()) return

        // A refilled column starts with nothing highlighted.
        for (item in items) {
            item.setSelected(false)
        }

        var adapter = adapterCache[position]
        var recyclerView = recyclerViews[position]
        // Reuse path: the column was built before. If it is currently detached it is the next one,
        // so it is appended. Otherwise it stays where it is and only the columns after it are
        // removed.
        if (adapter != null && recyclerView != null) {
            if (childCount == position) addView(recyclerView)
            // 移除后续view
            removeColumnsAfter(position)
            // 更新adapter
            adapter.setNewInstance(items)
            // 刷新其它adapter
            refreshAdapters()
            return
        }

        recyclerView = RecyclerView(context)
        // Each column is a third of the screen width.
        val viewW = ScreenTool.getScreenWidth() / 3
        recyclerView.layoutParams = LayoutParams(viewW, LayoutParams.MATCH_PARENT)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.overScrollMode = OVER_SCROLL_NEVER
        (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        recyclerView.setBackgroundColor(Color.WHITE)

        adapter = createAdapter(position, items)
        recyclerView.adapter = adapter

        // Removal only trims columns from the end, so childCount equals position here and the
        // cache key matches the column index.
        this.recyclerViews.append(childCount, recyclerView)
        this.adapterCache.append(childCount, adapter)

        addView(recyclerView)
        refreshAdapters()
        requestRedraw()
    }

    private fun createAdapter(position: Int, items: MutableList<WheelItem>) =
        ItemsAdapter(items).apply {
            // Later code uses the column index to find the column after this one.
            setColumnIndex(position)
            // The lambda's position is the row that was clicked, not the column index.
            setOnItemClickListener { adapter, _, position ->
                if (adapter !is ItemsAdapter) return@setOnItemClickListener
                selectItem(adapter, position)
            }
        }

    /**
     * Marks only the clicked row as selected, then either cascades into the next column or ends
     * the selection at this column.
     */
    private fun selectItem(adapter: ItemsAdapter, position: Int) {
        // Ignores clicks on rows that are out of range.
        if (position >= adapter.data.size) return
        val item = adapter.data[position]
        val childItems = item.findChildren()
        // 当前列表变化
        adapter.data.forEachIndexed { index, item -> item.setSelected(index == position) }
        adapter.notifyDataSetChanged()

        // 不存在子view，触发选择
        if (childItems.isNullOrEmpty()) {
            removeColumnsAfter(adapter.getColumnIndex())
            // 回调选中
            val selectedItem = adapter.getItem(position)
            onSelectedListener?.onSelected(selectedItem)
        } else {
            // 加载子adapter到row下
            val nextPosition = (adapter.getColumnIndex() + 1)
            // Example: a click on a row with children in column 0 calls addColumn(1, children),
            // which refills or creates column 1 and removes columns 2 and beyond.
            addColumn(nextPosition, childItems as MutableList<WheelItem>)
        }
    }

    /**
     * 移除对应位置后面的列
     * @param position Int
     */
    private fun removeColumnsAfter(position: Int) {
        if (position < 0 || position > childCount) return
        if (childCount == 0) return
        // Example: with 3 columns and position 0, this removes 2 views starting at index 1. The
        // removed views stay in the caches.
        removeViews(position + 1, childCount - position - 1)
        refreshAdapters()
        requestRedraw()
    }

    /**
     * Pushes the current number of attached columns to every cached adapter, detached ones
     * included, and redraws their rows.
     */
    private fun refreshAdapters() {
        val count = adapterCache.size()
        for (i in 0 until count) {
            adapterCache.valueAt(i)?.apply {
                this.setColumnCount(this@WheelsLayoutX.childCount)
                this.notifyDataSetChanged()
            }
        }
    }

    fun setItems(items: List<WheelItem>) {
        if (items.isEmpty()) {
            return
        }
        // The empty check comes first, so an empty list does not set init and a later non-empty
        // call still builds the columns.
        if (init) return
        this.items.clear()
        this.items.addAll(items)
        addColumn(0, this.items)

        // Selecting row 0 cascades: it opens the first child column or, for a leaf, calls the
        // listener, if one is already set.
        adapterCache[0]?.let { adapter ->
            selectItem(adapter, 0)
        }
        init = true

        // 重置高度
        val viewHeight = ScreenTool.dip2px(50f) * this.items.size
        if (viewHeight < maxHeight) {
            val params = layoutParams
            params.height = viewHeight
            layoutParams = params
        }
    }

    /**
     * Clears the flags on the top-level entries and their direct children, then looks for the
     * entry whose pid and id both match the argument.
     */
    fun setItemSelected(item: WheelItem?) {
        if (item == null) return
        // 遍历设置，消除配置影响
        items.forEach { wheelItem ->
            wheelItem.setSelected(false)
            wheelItem.findChildren()?.forEach { childWheelItem ->
                childWheelItem.setSelected(false)
            }
        }

        // 已定位设置状态
        var selected = false
        for ((index, topItem) in items.iterator().withIndex()) {
            // TextUtils.equals treats two nulls as equal, so entries without ids can match each
            // other.
            if (TextUtils.equals(topItem.findPid(), item.findPid())
                && TextUtils.equals(topItem.findId(), item.findId())
            ) {
                // This branch leaves selected false, so the check after the loop still removes the
                // columns after column 0.
                topItem.setSelected(true)
                recyclerViews[0]?.scrollToPosition(index)
                break
            } else {
                if (topItem.findChildren().isNullOrEmpty()) continue
                for ((childIndex, subItem) in topItem.findChildren()!!.iterator().withIndex()) {
                    if (TextUtils.equals(subItem.findPid(), item.findPid())
                        && TextUtils.equals(subItem.findId(), item.findId())
                    ) {
                        // selectItem runs first because addColumn clears the child flags. subItem
                        // is flagged afterwards so that its flag survives. This requires setItems
                        // to have built column 0.
                        selectItem(adapterCache[0]!!, index)
                        recyclerViews[0]?.scrollToPosition(index)
                        // Column 1 exists here because selectItem just filled it with this
                        // non-empty child list.
                        recyclerViews[1]?.scrollToPosition(childIndex)
                        selected = true
                        subItem.setSelected(true)
                        break
                    }
                }
            }

            if (selected) break
        }

        if (!selected) {
            removeColumnsAfter(0)
        }

        // Cache keys are contiguous column indices, so indexes from 0 to size-1 cover every cached
        // adapter.
        for (i in 0 until adapterCache.size()) {
            adapterCache[i]?.notifyDataSetChanged()
        }
    }

    fun setOnSelectedListener(onSelectedListener: WheelsLayout.OnSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    /**
     * 刷新自己
     */
    private fun requestRedraw() {
        this.invalidate()
    }

    /**
     * An inner class, so it can read the layout's context to resolve colours. A selected row gets
     * white text on the theme background, and the others get black text on a transparent one.
     */
    inner class ItemsAdapter(data: MutableList<WheelItem>) :
        BaseQuickAdapter<WheelItem, BaseViewHolder>(R.layout.item_wheel, data) {

        /**
         * Set once in createAdapter. selectItem uses it to find which columns to trim or fill.
         */
        private var columnIndex = 0
        private var columnCount = 0

        override fun convert(holder: BaseViewHolder, item: WheelItem) {
            holder.setVisible(R.id.v_item_head, false)
                .setText(R.id.tv_name, item.findName())
                .setTextColor(
                    R.id.tv_name, ContextCompat.getColor(
                        this@WheelsLayoutX.context,
                        if (item.isSelected()) R.color.white else android.R.color.black
                    )
                )
                // 设置背景
                .itemView.setBackgroundResource(
                    if (item.isSelected()) R.drawable.shape_selected_color_theme
                    else R.drawable.shape_selected_color_transparent
                )
        }

        fun getColumnIndex(): Int {
            return columnIndex
        }

        fun setColumnIndex(columnIndex: Int) {
            this.columnIndex = columnIndex
        }

        fun setColumnCount(count: Int) {
            this.columnCount = count
        }
    }
}
