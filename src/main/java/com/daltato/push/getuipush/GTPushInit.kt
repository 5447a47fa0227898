/*
 * Starts the Getui push SDK through its PushManager singleton.
 */
package com.daltato.push.getuipush

import android.content.Context
import com.igexin.sdk.PushManager

/**
 * 初始化个推
 */
fun initSdk(context: Context) {
    PushManager.getInstance().initialize(context)
}
