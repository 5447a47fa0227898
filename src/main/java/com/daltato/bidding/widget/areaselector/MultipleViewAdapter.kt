/*
 * Lets the caller supply the row UI for the selector columns: a layout to inflate per row, and a
 * binder that receives the node, its selected flag, position, selected-descendant count and level.
 */
package com.daltato.bidding.widget.areaselector

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import app.select.SelectableNode

interface MultipleViewAdapter {
    @LayoutRes
    fun getLayoutRes(): Int
    fun bindItem(
        holder: SelectViewHolder,
        item: SelectableNode?,
        isSelected: Boolean,
        position: Int,
        count: Int,
        level: Int
    )

    class SelectViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
