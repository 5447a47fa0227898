/*
 * Thin wrappers around JPushInterface, plus a builder that turns a notification's JSON extras into
 * a launch intent. The settings and enabled checks pass the application context; the fragment and
 * open-report helpers forward their arguments unchanged.
 */
package com.daltato.push.jpush

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.log.Logger
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.google.gson.Gson
import com.google.gson.JsonParser
import debug.DebugConfig

object JPushUtils {
    fun goToAppNotificationSettings(context: Context) {
        JPushInterface.goToAppNotificationSettings(context.applicationContext)
    }

    fun isNotificationEnabled(context: Context): Boolean {
        // Returns true only when the SDK reports 1; any other value counts as disabled.
        return JPushInterface.isNotificationEnabled(context.applicationContext) == 1
    }

    fun buildJPushChannelIntent(notifyMsg: NotificationMessage): Intent? {
        try {
            val parser = JsonParser()
            // Null extras are parsed as an empty object; extras that are not a JSON object throw,
            // are caught below, and give null.
            val element = parser.parse(notifyMsg.notificationExtras ?: "{}").asJsonObject

            // A missing path becomes an empty string, so the intent is still built.
            val jPath = element.get("path")?.asString ?: ""

            val jMessageExtra = JMessageExtra(ExExtras(jPath))
            val bundle = Bundle()
            // The path is wrapped in JMessageExtra and ExExtras and stored as one JSON string
            // under the key JMessageExtra.
            bundle.putString("JMessageExtra", Gson().toJson(jMessageExtra))
            val intent = Intent()
            intent.putExtras(bundle)
            intent.action = "io.dcloud.H576E6CC7.launch.LaunchActivity"
            // NEW_TASK lets a receiver start this activity from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        } catch (e: Exception) {
            Logger.d("push build intent err:" + e.message)
            if (DebugConfig.isDebug()) {
                e.printStackTrace()
            }
        }
        return null
    }

    fun onFragmentResume(context: Context, fragmentName:String) {
        JPushInterface.onFragmentResume(context, fragmentName)
    }

    fun onFragmentPause(
        context: Context,
        fragmentName: String
    ) {
        JPushInterface.onFragmentPause(context, fragmentName)
    }

    fun reportNotificationOpened(context: Context, msgId: String, romType: Byte) {
        JPushInterface.reportNotificationOpened(context, msgId, romType)
    }

}
