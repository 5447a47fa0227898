/*
 * On a JPush wake-up, logs the wake type, thread and process name, records a tracking point, then
 * activates the IM entry with the application context, which is null when context is null.
 */
package com.daltato.push.jpush

import android.content.Context
import app.log.Logger
import cn.jpush.android.service.WakedResultReceiver
import com.daltato.push.im.IMEntry

/**
 * description: 自定义唤醒接收器
 */
class MyWakedResultReceiver : WakedResultReceiver() {

    override fun onWake(context: Context?, wakeType: Int) {
        super.onWake(context, wakeType)
        val processName = context?.applicationInfo?.processName
        Logger.d("jiguang wakeup $wakeType ${Thread.currentThread()} $processName")
        trackJPushActive()
        IMEntry.activeEntry(context?.applicationContext, true)
    }
}
