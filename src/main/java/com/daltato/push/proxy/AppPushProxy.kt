/*
 * Turns an opened push notification into navigation: the message JSON is parsed as a notification,
 * its extras JSON as the app's extra entity, and a non-empty path is opened through the router.
 */
package com.daltato.push.proxy

import android.content.Context
import app.router.UriRouter
import cn.jpush.android.api.NotificationMessage
import com.daltato.push.entry.PushExtraEntity
import com.google.gson.Gson

/**
 * 本应用的推送处理：点击通知后按其 extras 中的 path 打开对应页面
 */
object AppPushProxy : IProxy {
    private val mGson = Gson()

    override fun handleNotifyMsg(what: Int, context: Context?, message: String) {
        if (what != Def.WHAT_NOTIFY_MSG_OPENED || context == null) return
        // Missing extras end the handling; the extras are a JSON string of their own, hence the
        // second parse below.
        val extras = mGson.fromJson(message, NotificationMessage::class.java)?.notificationExtras ?: return
        val path = mGson.fromJson(extras, PushExtraEntity::class.java)?.path
        if (!path.isNullOrEmpty()) {
            UriRouter.openASync(context, path, true)
        }
    }

    // 自定义消息在本应用中没有对应页面
    override fun handleCustomMsg(context: Context?, message: String) {
    }
}
