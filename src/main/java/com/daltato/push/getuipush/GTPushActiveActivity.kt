/*
 * On each creation this activity reports itself to GTServiceManager, calls trackGeTuiActive, and
 * then calls IMEntry.activeEntry. Because no isFromGt is passed, the listeners receive false. Only
 * the first activeEntry call in the process reaches them.
 */
package com.daltato.push.getuipush

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import app.log.Logger
import com.igexin.sdk.GTServiceManager
import com.daltato.push.im.IMEntry
import com.daltato.push.jpush.trackGeTuiActive

/**
 * 个推拉起的 Activity，创建时通知个推服务并触发 IM 保活入口
 */
class GTPushActiveActivity : Activity() {

    val DELAY_TIME: Long = 4000

    /**
     * Matches this process's pid against the running app processes, and returns null when the
     * context is null or no process matches.
     */
    private fun getCurProcessName(context: Context?): String? {
        context?.let {
            val runningApps = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processInfos = runningApps.runningAppProcesses
            val pid = Process.myPid()
            processInfos.forEach {
                // The return is non-local: it leaves getCurProcessName itself, not just this
                // lambda.
                if (it.pid == pid) return it.processName
            }
        }
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("getuiing activity create1 name:${applicationInfo.processName}")
        super.onCreate(savedInstanceState)
        Logger.d("getuiing activity create2")
        GTServiceManager.getInstance().onActivityCreate(this)
        trackGeTuiActive()
        // The application context is passed, so listeners get no reference to this activity.
        IMEntry.activeEntry(applicationContext)
    }
}
