/*
 * Tracks whether the JPush long connection is up and, after a disconnect, restarts push by
 * stopping and then resuming it, with a capped number of tries. recordLongConnectStatus takes each
 * status change on the main thread and stores it. On a disconnect it replaces any pending
 * reconnect job with a new one, and on a connect it cancels that job. resetLongConnect rechecks
 * the shared status after every delay, so a reconnection that arrives meanwhile ends the attempt.
 */
package com.daltato.push.jpush

import android.content.Context

import androidx.annotation.UiThread

import cn.jpush.android.api.JPushInterface

import debug.DebugConfig

import log.MessageToast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.log.Logger

/**
 * # 保证 jpush 在线
 */
object AutoLongConnect {

    private const val TAG = "AutoLongConnect"

    // 最大重连次数
    private const val MAX_AUTO_TIMES = 10

    // 断开之后，开始保活的间隔时间
    private const val AUTO_CONNECT_INTERVAL = 5000L

    private const val STOP_RESUME_INTERVAL = 2000L

    /**
     * Counts tries since the last connection; the ++ inside the log message raises it just before
     * each try.
     */
    private var autoConnectTimes: Int = 0

    private var connectJob: Job? = null

    private var lastConnectStatus: LongConnectStatus = LongConnectStatus.Disconnected

    @UiThread
    private suspend fun resetLongConnect(context: Context?) {
        if (context == null || lastConnectStatus != LongConnectStatus.Disconnected) {
            return
        }
        delay(AUTO_CONNECT_INTERVAL)
        if (lastConnectStatus != LongConnectStatus.Disconnected) {
            return
        }
        // Tries 1 to 10 go ahead; at 10 nothing more happens until a connected event resets the
        // count.
        if (autoConnectTimes >= MAX_AUTO_TIMES) {
            Logger.log(
                TAG,
                "已达到最大重连次数：$MAX_AUTO_TIMES"
            )
            return
        }
        val msg = "尝试主动重连长连接，第${++autoConnectTimes} 次"
        Logger.log(TAG, msg)
        if (DebugConfig.isDebug()) {
            withContext(Dispatchers.Main) { MessageToast(context).show(msg) }
        }
        delay(1500L)
        if (lastConnectStatus != LongConnectStatus.Disconnected) {
            return
        }
        Logger.log(
            TAG,
            "really stop"
        )
        JPushInterface.stopPush(context)
        delay(STOP_RESUME_INTERVAL)
        // Once push is stopped, only a confirmed connection skips the resume, so push is not left
        // stopped in any other status.
        if (lastConnectStatus == LongConnectStatus.Connected) {
            return
        }
        Logger.log(
            TAG,
            "really resume"
        )
        JPushInterface.resumePush(context)
    }

    /**
     * Runs on the main thread, as does the reconnect job, so the status fields are only touched
     * there, one event after another.
     */
    fun recordLongConnectStatus(context: Context?, connected: Boolean) {
        GlobalScope.launch(Dispatchers.Main) {
            val msg =
                if (connected) "极光长连接：已连接" else "极光长连接：已断开"
            context?.apply {
                if (DebugConfig.isDebug()) {
                    withContext(Dispatchers.Main) { MessageToast(this@apply).show(msg) }
                }
            }
            Logger.log(TAG, msg)
            lastConnectStatus =
                if (connected) LongConnectStatus.Connected
                else LongConnectStatus.Disconnected
            if (connected) {
                autoConnectTimes = 0
            }

            // Cancelling before relaunching keeps at most one reconnect job alive, and each new
            // disconnect restarts the 5-second wait.
            if (lastConnectStatus == LongConnectStatus.Connected) {
                connectJob?.cancel()
            } else if (lastConnectStatus == LongConnectStatus.Disconnected) {
                connectJob?.cancel()
                connectJob = CoroutineScope(Dispatchers.Main).launch {
                    resetLongConnect(context)
                }
            }
        }
    }
}
