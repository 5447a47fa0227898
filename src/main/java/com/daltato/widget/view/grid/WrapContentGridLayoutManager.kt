package com.daltato.widget.view.grid

import android.content.Context
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid layout of spanCount columns for the upload grid. The grid changes its list from outside
 * the adapter's notifications (the add tile comes and goes), so an inconsistency found while
 * laying out is logged instead of crashing; the next pass lays out the current list.
 */
class WrapContentGridLayoutManager(context: Context, spanCount: Int) :
    GridLayoutManager(context, spanCount) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Log.e("WrapContentLayoutManager", "onLayoutChildren", e)
        }
    }
}
