/*
 * Keeps a process-wide list of KeepActiveListener instances and, on the first activeEntry call,
 * hands each one the context and isFromGt in registration order. The list is created lazily when
 * the first listener registers.
 */
package com.daltato.push.im

import android.content.Context
import app.log.Logger
import com.daltato.push.activeListener.KeepActiveListener

object IMEntry {
    private var keepActiveListenerList: MutableList<KeepActiveListener>? = null

    fun registerKeepActiveListener(listener: KeepActiveListener) {
        if (keepActiveListenerList == null) {
            keepActiveListenerList = mutableListOf()
        }
        keepActiveListenerList?.add(listener)
    }

    var isInited = false

    // 仅首次调用时通知各保活监听，监听抛出的异常被忽略
    fun activeEntry(context: Context?, isFromGt: Boolean? = false) {
        if (!isInited) {
            Logger.d("init im sdk start from push")
            keepActiveListenerList?.forEach {
                runCatching {
                    it.keepActiveOn(context, isFromGt)
                }
            }
        } else Logger.d("no need to init again")
        // Set even when the list is null or empty, so listeners registered later are never
        // notified through activeEntry.
        isInited = true
    }
}
