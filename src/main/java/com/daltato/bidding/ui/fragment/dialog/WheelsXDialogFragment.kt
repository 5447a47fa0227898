/*
 * Wraps a WheelsLayoutX, inflated from the given activity, in a DirectionDialogFragment, and looks
 * the wheel up in contentView on each call to pass it items, a selection and a listener.
 */
package com.daltato.bidding.ui.fragment.dialog

import android.app.Activity
import android.view.LayoutInflater
import com.base.widget.WheelsLayout
import com.base.widget.WheelsLayoutX
import com.daltato.bidding.R
import app.log.Logger

class WheelsXDialogFragment(activity: Activity) : DirectionDialogFragment(
    0, LayoutInflater.from(activity).inflate(R.layout.layout_wheels_x, null)
) {
    fun loadItems(wheelItems: List<WheelsLayout.WheelItem>) {
        // Returns early once the wheel's init flag is true, so later calls leave the earlier items
        // in place.
        if (contentView.findViewById<WheelsLayoutX>(R.id.wlx).init) {
            return
        }
        Logger.log("init once")
        contentView.findViewById<WheelsLayoutX>(R.id.wlx).setItems(wheelItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setSelectedItem(wheelItem: WheelsLayout.WheelItem) {
        contentView.findViewById<WheelsLayoutX>(R.id.wlx).setItemSelected(wheelItem)
    }

    fun setOnSelectedListener(listener: WheelsLayout.OnSelectedListener) {
        contentView.findViewById<WheelsLayoutX>(R.id.wlx).setOnSelectedListener(listener)
    }
}
