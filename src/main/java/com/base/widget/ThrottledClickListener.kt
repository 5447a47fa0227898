/*
 * Wraps a click callback so that the first click on a non-null view runs it, and each later click
 * runs it only if more than 600 ms have passed since the last accepted click.
 */
package com.base.widget

import android.view.View

class ThrottledClickListener(private var click: (view: View) -> Unit) :
        View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        if(v == null) return
        // lastClickTime starts at zero, so the first click always goes through.
        if (lastClickTime > 0) {
            val diff = System.currentTimeMillis() - lastClickTime
            // A rejected click leaves lastClickTime unchanged, so the 600 ms window always counts
            // from the last click that went through.
            if (diff > 600) {
                lastClickTime = System.currentTimeMillis()
                click(v)
            }
        } else {
            lastClickTime = System.currentTimeMillis()
            click(v)
        }
    }
}
