package com.base.widget

import android.view.View

class ThrottledClickListener(private var click: (view: View) -> Unit) :
        View.OnClickListener {

    private var lastClickTime = System.currentTimeMillis()

    override fun onClick(v: View?) {
        if(v == null) return
        // lastClickTime starts at construction time, so this branch always runs: a click within
        // 600 ms of creation is dropped as well.
        if (lastClickTime > 0) {
            val diff = System.currentTimeMillis() - lastClickTime
            // Clicks closer than 600 ms to the last accepted click are ignored.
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
