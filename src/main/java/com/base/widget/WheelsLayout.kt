/*
 * Shows a tree of WheelItem objects as side-by-side RecyclerView columns, one per level, added as
 * children of this LinearLayout. Tapping an item that has children fills the next column with
 * them. Tapping a leaf removes every column to its right and reports the item to the
 * OnSelectedListener. Columns and their adapters are cached by column index in two SparseArrays,
 * so a removed column can be re-attached and refilled instead of rebuilt. setItems builds the
 * first column once, and setItemSelected restores a selection by matching pid and id across the
 * first two levels.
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
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class WheelsLayout : LinearLayout {
    /**
     * Once true, setItems ignores further calls; setInit(false) allows the columns to be rebuilt.
     */
    private var initialized = false
    protected var mSelectedListener: OnSelectedListener? = null
    /**
     * Both caches use the column index as key. Entries stay after their view is removed, so every
     * later lookup for that column reuses them.
     */
    protected val mRvCache: SparseArrayCompat<RecyclerView> = SparseArrayCompat()
    protected val mAdapterCache: SparseArrayCompat<ItemsAdapter> = SparseArrayCompat()
    private val items: MutableList<WheelItem> = ArrayList()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Upper limit for setItems' automatic height. At 0 the height is never changed, because a
     * computed height is never below 0.
     */
    var maxHeight = 0

    fun setInit(init: Boolean) {
        initialized = init
    }

    private fun populateColumn(column: Int, data: MutableList<WheelItem>) {
        // A column may be at most one past the last child, which appends it. Empty data leaves the
        // columns unchanged.
        if (column > childCount) return

        if (data.isEmpty()) return
        // All items in the incoming list are cleared, so a newly shown column starts with nothing
        // highlighted.
        for (item in data) {
            item.setSelected(false)
        }

        //如果缓存已存在则直接复用
        val adapter: ItemsAdapter? = mAdapterCache[column]
        val rv: RecyclerView? = mRvCache[column]

        if (adapter != null && rv != null) {
            // Reuse path: the cached RecyclerView is attached again only if this column is the
            // next one to add. The columns after it are trimmed and the new data is swapped in.
            if (childCount == column) addView(rv)

            removeColumnsAfter(column)
            adapter.setNewInstance(data)
            refreshAdapters()

            return
        }

        val rvItem: RecyclerView = RecyclerView(getContext())
        rvItem.setLayoutParams(
            LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 1f
            )
        )
        rvItem.setLayoutManager(LinearLayoutManager(getContext()))
        rvItem.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER)
        (rvItem.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        rvItem.setBackgroundColor(Color.WHITE)

        val adapterItem: ItemsAdapter? =
            createAdapter(this, column, data)
        rvItem.setAdapter(adapterItem)
        // The key is childCount read before addView. This equals column when a column is appended:
        // with two columns shown, populateColumn(2, …) stores at key 2 and then adds the third
        // view.
        mRvCache.append(childCount, rvItem)
        mAdapterCache.append(childCount, adapterItem)
        addView(rvItem)
        refreshAdapters()

        redraw()
    }

    inner class ItemsAdapter(list: MutableList<WheelItem>) :
        BaseQuickAdapter<WheelItem, BaseViewHolder>(R.layout.item_wheel, list) {
        private var columnIndex = 0
        private var columnCount = 0

        fun getColumnIndex(): Int {
            return columnIndex
        }

        fun setColumnIndex(columnIndex: Int) {
            this.columnIndex = columnIndex
        }

        fun setColumnCount(count: Int) {
            this.columnCount = count
        }

        override fun convert(holder: BaseViewHolder, item: WheelItem) {
            // Every column except the first shows the head view. The selected item's text uses
            // colorPrimary, and all others are black.
            holder.setVisible(R.id.v_item_head, columnIndex > 0)
                .setText(R.id.tv_name, item.findName())
            holder.setTextColor(
                R.id.tv_name,
                if (item.isSelected()) ContextCompat.getColor(
                    this@WheelsLayout.context, R.color.colorPrimary
                ) else ContextCompat.getColor(this@WheelsLayout.context, android.R.color.black)
            )
        }
    }

    private fun createAdapter(
        wheelLayout: WheelsLayout?,
        index: Int,
        data: MutableList<WheelItem>
    ): ItemsAdapter {
        // Called only with this layout as wheelLayout.
        val adapter: ItemsAdapter = wheelLayout!!.ItemsAdapter(data)
        adapter.setColumnIndex(index)
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            if (clickedAdapter is ItemsAdapter) {
                selectItem(clickedAdapter, position)
            }
        }
        return adapter
    }

    /**
     * Positions beyond the data are ignored. Only the clicked item stays selected in its column. A
     * leaf trims the columns to its right and is reported to the listener. An item with children
     * opens the next column instead, and the listener is not called.
     */
    private fun selectItem(adapter: ItemsAdapter, position: Int) {
        if (position >= adapter.data.size) return
        val itemClicked: WheelItem = adapter.data[position]
        val children = itemClicked.findChildren()
        for ((index, itemSelected) in adapter.data.withIndex()) {
            itemSelected.setSelected(index == position)
        }
        adapter.notifyDataSetChanged()

        if (children == null || children.isEmpty()) {
            removeColumnsAfter(adapter.getColumnIndex())
            adapter.getItem(position)?.let { item ->
                mSelectedListener?.onSelected(item)
            }
            return
        }

        val nextColumnIndex = adapter.getColumnIndex() + 1
        // The children list is handed over as is, so populateColumn clears its selection flags in
        // place.
        populateColumn(nextColumnIndex, children as MutableList<WheelItem>)
    }

    private fun redraw() {
        invalidate()
    }

    /**
     * Keeps columns 0 through column and removes the rest. Example: with 3 children and column 0,
     * removeViews(1, 2) removes the second and third columns.
     */
    private fun removeColumnsAfter(column: Int) {
        if (column < 0 || column > childCount) return
        if (childCount == 0) return

        removeViews(column + 1, (childCount - column - 1))
        refreshAdapters()
        redraw()
    }

    /**
     * Every cached adapter is updated, including adapters whose column is currently detached, and
     * each gets the current column count.
     */
    private fun refreshAdapters() {
        for (i in 0 until mAdapterCache.size()) {
            val adapter = mAdapterCache.valueAt(i)
            if (adapter != null) {
                adapter.setColumnCount(childCount)
                adapter.notifyDataSetChanged()
            }
        }
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) {
        mSelectedListener = onSelectedListener
    }

    /**
     * After the first column is built, item 0 is auto-selected. If it has children, this cascades
     * into a second column.
     */
    fun setItems(items: List<WheelItem>, autoHeight: Boolean = true) {
        //已初始化则不重新创建
        if (items.isEmpty()) return
        if (initialized) return

        this.items.clear()
        this.items.addAll(items)

        populateColumn(0, this.items)
        val adapterItem: ItemsAdapter? = mAdapterCache.get(0)
        if (adapterItem != null) {
            selectItem(adapterItem, 0)
        }
        initialized = true
        if (autoHeight) {
            // Example: 4 items give 4 × dip2px(50) pixels. The height shrinks only if that is
            // below maxHeight; otherwise the existing height stays.
            val height = items.size * ScreenTool.dip2px(50f)
            if (height < maxHeight) {
                layoutParams = layoutParams.also {
                    it.height = height
                }
            }
        }
    }

    fun setItemSelected(item: WheelItem?) {
        if (item == null) {
            return
        }

        // Selection flags are first cleared two levels deep, so only the match found below ends up
        // highlighted.
        for (item in items) {
            //先取消所有item的选中状态
            item.setSelected(false)
            if (item.findChildren() != null) {
                for (twoItem in item.findChildren()!!) {
                    twoItem.setSelected(false)
                }
            }
        }
        var isSelectTwoItems = false

        for (indexOne in items.indices) {
            val itemOne = items[indexOne]
            // An item matches only when both pid and id are equal. TextUtils.equals treats two
            // nulls as equal.
            if (TextUtils.equals(itemOne.findPid(), item.findPid()) &&
                TextUtils.equals(itemOne.findId(), item.findId())
            ) {
                //这里选中的一级菜单
                itemOne.setSelected(true)
                this.mRvCache[0]?.scrollToPosition(indexOne)
                break
            } else if (itemOne.findChildren() != null && itemOne.findChildren()!!.isNotEmpty()) {
                for (indexTwo in itemOne.findChildren()!!.indices) {
                    val itemTwoItem = itemOne.findChildren()!![indexTwo]
                    if (TextUtils.equals(itemTwoItem.findPid(), item.findPid()) &&
                        TextUtils.equals(itemTwoItem.findId(), item.findId())
                    ) {
                        isSelectTwoItems = true
                        //这里选中的是二级菜单
                        val adapterItemOne = mAdapterCache[0]
                        // selectItem resets the flags of the first column and opens the second
                        // column, which also clears its flags. That is why the child is marked
                        // selected only after this call.
                        selectItem(adapterItemOne!!, indexOne)
                        //一级和二级列表都滚动显示在当前所选的item
                        this.mRvCache[0]?.scrollToPosition(indexOne)
                        // The scroll applies to the second column that selectItem has just opened.
                        this.mRvCache[1]?.scrollToPosition(indexTwo)
                        itemTwoItem.setSelected(true)
                        break
                    }
                }
            }
            if (isSelectTwoItems) {
                break
            }
        }

        if (!isSelectTwoItems) {
            // If there is no second-level match, whether the match was first-level or there was
            // none, only the first column stays visible.
            removeColumnsAfter(0)
        }

        // get(i) looks up by key, which covers columns 0 to size-1 when keys are contiguous.
        for (i in 0 until mAdapterCache.size()) {
            mAdapterCache.get(i)?.notifyDataSetChanged()
        }
    }

    interface WheelItem {

        /**
         * 菜单标识
         * */
        fun findId(): String?

        /**
         * 父菜单的id
         * */
        fun findPid(): String?

        fun findName(): String?

        fun findChildren(): List<WheelItem>?

        fun setSelected(selected: Boolean)

        fun isSelected(): Boolean
    }

    interface OnSelectedListener {
        fun onSelected(item: WheelItem)
    }
}
