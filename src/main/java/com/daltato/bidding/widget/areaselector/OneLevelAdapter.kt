/*
 * Drives one column of the selector by binding rows through viewAdapter and turning clicks into
 * either opening the next level or changing selections. Selections live in the shared
 * SelectStatusManager and are keyed by the opened path in SelectState plus this level and row
 * index. In single mode a selection clears every other one first. In multi mode, on a level that
 * starts with an all entry, picking it prunes the other selections under the path and picking
 * anything else drops it. New selections are refused at the SubscribeLimit maximum.
 */
package com.daltato.bidding.widget.areaselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.select.ItemPosition
import app.select.SelectState
import app.select.SelectStatusManager
import app.select.SelectableNode
import config.SubscribeLimit

/**
 * Adapter for one level of the tree; MultipleView makes one per shown level and sets its inputs.
 */
class OneLevelAdapter(
    /**
     * 当前的级别
     */
    val level: Int = 0,

    /**
     * 最远显示到某一个级别
     */
    private val maxLevel: Int = 0
) : RecyclerView.Adapter<MultipleViewAdapter.SelectViewHolder>() {

    /**
     * 下一级别，数据列表，当前级别，当前点击坐标
     */
    var onNextLevel: ((List<SelectableNode>, Int, Int) -> Unit)? = null

    /**
     * 选中了某一个项
     */
    var onItemSelected: ((item: SelectableNode, position: Int, ) -> Unit)? = null

    /**
     * 选中了最大值，由下游触发
     */
    var onMaxSelect: (() -> Unit)? = null

    /**
     * 当处于顶层的时候，的点击事件，由下游触发
     */
    var onClickListener: (() -> Unit)? = null

    /**
     * 当前级别的数据
     */
    var items: List<SelectableNode>? = null

    /**
     * 单选模式的状态
     */
    var singleSelect: Boolean? = null

    /**
     * 数据为空的时候，默认是否含全部
     */
    var haveAll = false

    /**
     * 选中状态
     */
    var selectionEnabled = false
    var selectionState: SelectState? = null
    /**
     * While either is null, the safe calls turn every selection change into a no-op.
     */
    var selectionTree: SelectStatusManager? = null

    /**
     * 条目UI
     */
    var viewAdapter: MultipleViewAdapter? = null

    /**
     * 选中非全部的条目时，移除当前级别的全部选项
     */
    private fun removeAllEntrySelection() {
        // Builds the key of this column's all entry: the opened path cut to this level, plus index
        // 0.
        val path = ItemPosition()
        val prefix = selectionState?.selectedPath?.prefix(level)
        val allEntry = path.withIndex(prefix, 0)
        selectionTree?.remove(allEntry)
    }

    /**
     * 移除无效的选中数据
     */
    private fun removeInvalidSelections() {
        val state = selectionState
        val tree = selectionTree
        if (state != null && tree != null) {
            val path = ItemPosition()
            val prefix = state.selectedPath.prefix(level)
            val allEntry = path.withIndex(prefix, 0)
            var i = 0
            // The index only advances when nothing was removed, because removeAt shifts later
            // items down. Each entry that matchesPath reports for this path and level is removed,
            // except the all entry itself.
            while (i < tree.size()) {
                val selection = tree.getItem(i)
                if (selection.matchesPath(state.selectedPath, level) && allEntry != tree.getItem(i)) {
                    tree.removeAt(i)
                } else {
                    i++
                }
            }
        }
    }

    /**
     * 选中条目
     */
    private fun selectItem(position: Int, selected: Boolean?) {
        // At or over the limit, an item that is not yet stored triggers onMaxSelect instead of
        // being added, while a stored one can still be toggled off. For example, with a limit of 3
        // and 3 stored, a new item hits the callback. A null selected falls through to the toggle.
        if (selectionTree?.let { it.size() >= SubscribeLimit.getMax() } == true && selected == false) onMaxSelect?.invoke()
        else selectionTree?.toggleItem(selectionState?.selectedPath, level, position)
    }

    /**
     * 条目点击事件，自动判断到达最大级别
     */
    private fun onItemClick(item: SelectableNode?, position: Int) {
        if (item == null) return
        // The level counts as having an all entry when its first item isAll; when items is empty
        // or null, the haveAll flag decides.
        val levelHasAll = items?.run { if (isNotEmpty()) get(0).isAll else haveAll } ?: haveAll
        //判断是否是处于除了最后一级别以外的任一级别，确保足够的级别数量
        when {
            // An item with children opens them on levels below maxLevel - 1; other clicks select.
            maxLevel - 1 > level && item.isHaveNextLevel() -> {
                // With maxLevel 2, only level 0 can open children, since 1 > 0 holds and 1 > 1
                // does not. In single mode, opening turns off tree highlights in this column, so
                // binding shows only the opened-path mark.
                if (singleSelect == true)
                    selectionEnabled = false
                onNextLevel?.invoke(item.nextData(), level, position)
                // Redraws this column so the opened-path mark moves to the clicked row.
                notifyDataSetChanged()
            }
            else -> {
                // Read before any removal, so it reflects the state before this click.
                val itemExists = selectionTree?.containsItem(selectionState?.selectedPath, level, position)
                //单选
                if (singleSelect == true) {
                    // Clicking the selected item leaves nothing selected; clicking another item
                    // replaces the selection.
                    selectionTree?.clear()
                    if (itemExists == false) selectionTree?.toggleItem(selectionState?.selectedPath, level, position)
                } else {
                    if (levelHasAll) {
                        if (item.isAll)
                            removeInvalidSelections()
                        else {
                            removeAllEntrySelection()
                        }
                    }
                    selectItem(position, itemExists)
                }
                if (singleSelect == true)
                    selectionEnabled = true
                // Fires even when the click removed an item or hit the limit.
                onItemSelected?.invoke(item, position)
            }
        }
    }

    override fun onBindViewHolder(holder: MultipleViewAdapter.SelectViewHolder, position: Int) {
        holder.itemView.setOnClickListener {
            items?.run {
                if (position < size) {
                    // Runs before the click is handled, for every row on every level.
                    onClickListener?.invoke()
                    onItemClick(get(position), position)
                }
            }
        }
        //单选模式，选中自身
        var selected = selectionState?.isSelectedAt(level, position) == true
        if (selectionEnabled) {
            selected = selected
                    ||
                    selectionTree?.containsItem(selectionState?.selectedPath, level, position) == true
        }
        //返回回调，来赋予视觉感受
        viewAdapter?.bindItem(
            holder,
            items?.get(position),
            selected,
            position,
            selectionTree?.countChildren(selectionState?.selectedPath, level, position) ?: 0,
            level
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MultipleViewAdapter.SelectViewHolder {
        // Without a viewAdapter, rows are blank Views and nothing is bound.
        return viewAdapter?.run {
            MultipleViewAdapter.SelectViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    getLayoutRes(), parent,
                    false
                )
            )
        } ?: MultipleViewAdapter.SelectViewHolder(View(parent.context))
    }

    override fun getItemCount(): Int = items?.size ?: 0

}
