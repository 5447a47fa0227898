/*
 * Receives JPush callbacks and forwards each one to the shared PushConfig.mProxy as a Gson JSON
 * string, with a Def constant for notification events. Opening a notification first picks a launch
 * path by the host package name. One package gets an intent built by JPushUtils. The other gets a
 * deep link parsed from the extras' path, but only when its MainActivity is not found in the
 * running tasks. Arrivals and custom messages set the launcher badge to 1, arrivals also go to
 * every listener in PushConfig.pushContentListenerList, and connection changes go to
 * AutoLongConnect.
 */
package com.daltato.push.jpush

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.Logger
import cn.jpush.android.api.CmdMessage
import cn.jpush.android.api.CustomMessage
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.google.gson.Gson
import com.daltato.share.PushConfig
import com.daltato.push.entry.PushExtraEntity
import com.daltato.push.mob.PushBadgeUtils
import com.daltato.push.proxy.Def
import debug.DebugConfig

class JPushReceiver : JPushMessageReceiver() {
    /**
     * One Gson instance is reused to serialize every payload given to the proxy and listeners and
     * to parse notification extras.
     */
    private val mGson = Gson()

    override fun onNotifyMessageOpened(context: Context?, message: NotificationMessage?) {
        log("点击了通知：$message")
        try {

            // The package name decides the launch path; a null context matches neither string, so
            // only the proxy call below runs.
            if (context?.packageName == "io.dcloud.H576E6CC7") {
                val intent = if (message != null) {
                    JPushUtils.buildJPushChannelIntent(message)
                } else {
                    null
                }
                // A null intent means building failed and was already logged in JPushUtils, so
                // nothing is started.
                if (intent != null && context != null)
                    context.startActivity(intent)
            } else {
                if ("com.daltato.gongdijigong" == context?.packageName) {
                    handleOfflineNotifyMessageOpened(context, message)
                }
            }
            // Runs after either launch path, but is skipped when launching or parsing throws,
            // because the catch below ends the method; Gson writes a null message as the text
            // null.
            PushConfig.mProxy?.handleNotifyMsg(Def.WHAT_NOTIFY_MSG_OPENED, context, mGson.toJson(message))
        } catch (e: Exception) {
            Logger.d("push startActivity err:" + e.message)
            if (DebugConfig.isDebug()) {
                e.printStackTrace()
            }
        }

    }


    /**
     * Dismiss and un-show events only log and forward to the proxy, each with its own Def code.
     */
    override fun onNotifyMessageDismiss(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageDismiss(context, message)
        log("清除了通知：$message")
        PushConfig.mProxy?.handleNotifyMsg(Def.WHAT_NOTIFY_MSG_DISMISS, context, mGson.toJson(message))
    }

    override fun onNotifyMessageUnShow(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageUnShow(context, message)
        log("通知未展示：$message")
        PushConfig.mProxy?.handleNotifyMsg(Def.WHAT_NOTIFY_MSG_UN_SHOW, context, mGson.toJson(message))
    }

    /**
     * 用来处理有通知栏的离线通知
     */
    private fun handleOfflineNotifyMessageOpened(
        context: Context?,
        message: NotificationMessage?,
    ) {
        log("push->参数:${message?.notificationContent}")
        log("push->参数:${message?.notificationExtras}")
        //app未启动
        if (!isAppAlive(context)) {
            // Extras are parsed as PushExtraEntity; null or blank extras make Gson return null, so
            // nothing is launched.
            if (message != null) {
                val pushExtraEntity =
                    mGson.fromJson(
                        message.notificationExtras,
                        PushExtraEntity::class.java
                    )
                if (pushExtraEntity != null) {
                    pushExtraEntity.path?.let {
                        val param = it.split("?")
                        if (param.size == 2) {
                            //第一位是uri、第二位是参数
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                // NEW_TASK is required to start an activity from a receiver
                                // context, and CLEAR_TASK clears any existing task for the target
                                // before it starts.
                                this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                data = Uri.parse(param[0])
                            }
                            log("push->跳转的参数:${param[0]}")
                            // Each key=value pair becomes a String extra, so id=5&type=2 gives id
                            // to 5 and type to 2; pairs without exactly one equals sign, such as
                            // flag or a=b=c, are skipped.
                            val p = param[1].split("&")
                            p.forEach { params ->
                                val par = params.split("=")
                                if (par.size == 2) {
                                    intent.putExtra(par[0], par[1])
                                    log("push->业务参数   key:" + par[0] + "    value:" + par[1])
                                }
                            }
                            context?.startActivity(intent)
                            return
                        }
                    }
                }
            }
        }
    }


    /**
     * Scans up to 100 running tasks and returns true at the first one whose base activity is the
     * MainActivity class name; a null context or no match gives false. Because forEach is inline,
     * the return inside it leaves the whole method.
     */
    private fun isAppAlive(context: Context?): Boolean {
        var flag = false
        if (context != null) {
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningTaskInfos = activityManager.getRunningTasks(100)
            runningTaskInfos.forEach {

                if ("com.daltato.gongdijigong.ui.MainActivity" == (it.baseActivity?.className)) {
                    flag = true
                    return flag
                }
            }
        }
        return flag
    }

    override fun onMessage(context: Context?, customMessage: CustomMessage?) {
        super.onMessage(context, customMessage)
        log("收到自定义消息：$customMessage")
        if (context != null) {
            // The badge is set to 1, not incremented, on each custom message.
            PushBadgeUtils.setBadgeNum(context, 1)
        }

        PushConfig.mProxy?.handleCustomMsg(context, mGson.toJson(customMessage))
    }

    override fun onConnected(context: Context?, b: Boolean) {
        super.onConnected(context, b)
        // Passes the connected flag, together with the possibly null context, to AutoLongConnect.
        AutoLongConnect.recordLongConnectStatus(context, b)
    }

    override fun onNotifyMessageArrived(context: Context?, message: NotificationMessage?) {
        super.onNotifyMessageArrived(context, message)
        log("收到通知：$message")
        if (context != null) {
            PushBadgeUtils.setBadgeNum(context, 1)
        }
        // Serialized once, so the proxy and every listener receive the same JSON string.
        val data = mGson.toJson(message)
        PushConfig.mProxy?.handleNotifyMsg(Def.WHAT_NOTIFY_MSG_ARRIVED, context, data)
        // Listeners are plain functions, called in list order on this callback's thread after the
        // proxy.
        for (it in PushConfig.pushContentListenerList) {
            it(data)
        }
    }


    override fun onCommandResult(context: Context?, cmdMessage: CmdMessage?) {
        super.onCommandResult(context, cmdMessage)
        // Only command code 10000 is handled, by logging the token string from its extras Bundle;
        // other commands get only the base call.
        if (cmdMessage?.cmd == 10000) {
            val extras = cmdMessage.extra
            extras?.apply {
                log("MobPush--token--->${getString("token")}")
            }
        }
    }

    private fun log(msg: String) {
        Logger.d(msg)
    }
}
