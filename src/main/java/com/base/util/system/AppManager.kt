package com.base.util.system

import android.app.Activity
import java.util.Stack

/**
 * The stack of open activities, oldest first. Every BaseActivity joins it when created and leaves
 * it when destroyed.
 */
class AppManager private constructor() {

    /**
     * Null until the first addActivity; stackSize() then reports 0.
     */
    var stack: Stack<Activity>? = null
        private set

    fun addActivity(activity: Activity) {
        (stack ?: Stack<Activity>().also { stack = it }).add(activity)
    }

    fun removeActivity(activity: Activity) {
        // Removing an activity that is not in the stack does nothing.
        stack?.remove(activity)
    }

    fun stackSize(): Int = stack?.size ?: 0

    companion object {
        @JvmStatic
        val appManager: AppManager by lazy { AppManager() }
    }
}
