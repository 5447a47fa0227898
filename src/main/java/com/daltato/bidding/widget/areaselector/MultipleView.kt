/*
 * Lays out a horizontal cascade of list columns for picking nodes from a SelectableNode tree, with
 * one column per opened level, each backed by a OneLevelAdapter. refresh clears the selections and
 * builds the top column from data. Opening an item records its index in the shared SelectState
 * path and replaces every column to its right with one for the item's children. All adapters share
 * one SelectState and one SelectStatusManager, so any selection redraws every column before
 * onSelect fires. Settings are copied into each adapter when its column is built, so they must be
 * set before refresh.
 */
package com.daltato.bidding.widget.areaselector

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.select.SelectState
import app.select.SelectStatusManager
import app.select.SelectableNode

/**
 * 支持多选、最大级别选项、多选含全部的View
 */
open class MultipleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * 记录含全部状态
     */
    var haveAll = false

    /**
     * 是否选中了，由下游触发
     */
    var onSelect: ((SelectableNode?) -> Unit)? = null

    /**
     * 选中了最大值，由下游触发
     */
    var onMaxSelect: (() -> Unit)? = null

    /**
     * 当处于顶层的时候，的点击事件，由下游触发
     */
    var onClickListener: (() -> Unit)? = null

    /**
     * 顶层数据
     */
    var data: List<SelectableNode>? = null

    /**
     * 设置单选和多选，默认是多选
     */
    var single = false

    /**
     * 设置默认展开的级别
     */
    var defaultShowLevel = 2

    /**
     * 设置数据最大级别
     */
    var maxLevel = 2

    /**
     * 设置最大可选中的条目数量
     */
    var maxSelectCount = 3

    /**
     * 默认选中的条目
     */
    var defaultSelectItem: List<SelectableNode>? = null

    /**
     * 条目UI，不指定的时候使用空白的View
     */
    var multipleAdapter: MultipleViewAdapter? = null

    init {
        orientation = HORIZONTAL
    }

    /**
     * 当前展开的路径和已选中的路径
     */
    private val selectionState = SelectState()
    /**
     * Holds chosen items as index paths from the top level; refresh is the only place here that
     * clears it.
     */
    private val selectionTree = SelectStatusManager()
    /**
     * Kept in level order, so index i is the column for level i.
     */
    private val recyclerViews = mutableListOf<RecyclerView>()

    /**
     * 按当前的设置从顶层重新展示，清空已选中的条目
     */
    fun refresh() {
        selectionTree.clear()
        // Null data still builds one empty top column.
        showLevel(0, data ?: emptyList())
    }

    /**
     * 展示某一级别的列表，替换它和它之后的级别
     */
    private fun showLevel(level: Int, items: List<SelectableNode>) {
        // Removes from the end so that this level and every deeper one go. For example, with 3
        // columns and level 1, columns 2 and then 1 are removed, leaving only the top.
        while (recyclerViews.size > level) removeView(recyclerViews.removeAt(recyclerViews.size - 1))
        val adapter = OneLevelAdapter(level, maxLevel).also {
            it.items = items
            it.singleSelect = single
            it.haveAll = haveAll
            it.selectionEnabled = true
            it.selectionState = selectionState
            it.selectionTree = selectionTree
            it.viewAdapter = multipleAdapter
            it.onMaxSelect = onMaxSelect
            // Opening an item on level 0 with maxLevel 3 calls back with itemLevel 0, so the path
            // index at 0 is set and a level-1 column replaces any deeper ones.
            it.onClickListener = onClickListener
            // Opening an item records it in the opened path and shows its children as the next level.
            it.onNextLevel = { children, itemLevel, position ->
                selectionState.selectedPath.setIndex(itemLevel, position)
                showLevel(itemLevel + 1, children)
            }
            // Every column is refreshed because a change can alter the child counts and highlights
            // shown in parent columns too.
            it.onItemSelected = { item, _ ->
                recyclerViews.forEach { rv -> rv.adapter?.notifyDataSetChanged() }
                onSelect?.invoke(item)
            }
        }
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        recyclerViews.add(recyclerView)
        // Zero width with weight 1 splits the width evenly among however many columns are open.
        addView(recyclerView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
    }

    /**
     * 拿到选中的数据
     */
    fun getSelectData(): List<SelectableNode?> = mutableListOf<SelectableNode?>().apply {
        selectionTree.getItems().forEach { selection ->
            var levelItems: List<SelectableNode>? = null
            // Walks one stored path. For positions [2, 5], levelItems becomes data[2].nextData()
            // and then levelItems[5] is added; for [4], data[4] is added. An empty path adds
            // nothing, and a null data adds null.
            for (i in selection.positions.indices) {
                val index = selection.positions[i]
                if (i == selection.positions.size - 1) {
                    // A one-index path picks from the top level itself.
                    add(if (levelItems != null) levelItems[index] else data?.get(index))
                    break
                } else {
                    levelItems = if (levelItems != null) levelItems[index].nextData()
                    else data?.get(index)?.nextData()
                }
            }
        }
    }
}
