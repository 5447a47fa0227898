package com.daltato.bidding.widget.areaselector

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import selection.SelectItem

/**
 * Supplies the row layout and binds each row; count is the number of selections under that row and
 * level its depth.
 */
interface MultipleViewAdapter {
    @LayoutRes
    fun getLayoutRes(): Int
    fun bindItem(
        holder: SelectViewHolder,
        item: SelectItem?,
        isSelected: Boolean,
        position: Int,
        count: Int,
        level: Int
    )

    class SelectViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
