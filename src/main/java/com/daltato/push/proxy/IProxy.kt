/*
 * Callback for pushed notification events, keyed by a what code, and for custom messages.
 */
package com.daltato.push.proxy

import android.content.Context

/**
 * 通过代理对外处理推送消息
 */
interface IProxy {

    fun handleNotifyMsg(what: Int, context: Context?, message: String)

    fun handleCustomMsg(context: Context?, message: String)

}
