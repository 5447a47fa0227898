/*
 * Activity that extends JPush's DActivity and only adds debug logging on creation and on a new
 * intent; everything else comes from DActivity.
 */
package com.daltato.push.jpush

import android.content.Intent
import android.os.Bundle
import app.log.Logger
import cn.jpush.android.service.DActivity

/**
 * description: 启动类
 */
class PushActiveActivity : DActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger.d("jiguang push create")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Logger.d("jiguang push onNewIntent")
    }
}
