/*
 * Updates the launcher badge count on Huawei/Honor and vivo devices. setBadgeNum returns when
 * badges are disabled or JPush owns them. Otherwise it picks a path by exact manufacturer string:
 * a content-provider call for Huawei, a broadcast for vivo. clearAppBadge sends zero through JPush
 * in that mode, otherwise through setBadgeNum. Exceptions on both paths are printed and swallowed.
 */
package com.daltato.push.mob

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import cn.jpush.android.api.JPushInterface
import com.daltato.share.PushConfig
import app.device.AppInfo
import device.RomUtils
import app.log.Logger

/**
 * 推送角标设置
 */
object PushBadgeUtils {

    /**
     * 设置华为的应用角标
     */
    private fun setHuaweiBadgeNum(context: Context, num: Int) {
        // The Huawei path catches its own exceptions, so setBadgeNum calls it directly without
        // tryCatch.
        try {
            val bundle = Bundle()
            bundle.putString("package", AppInfo.getPackageName())
            bundle.putString("class", PushConfig.getBadgeClassName())
            bundle.putInt("badgenumber", num)
            context.contentResolver.call(
                Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                "change_badge",
                null,
                bundle
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * vivo的设置角标，也需要本地处理
     */
    @SuppressLint("WrongConstant")
    private fun setVivoBadgeNum(context: Context, num: Int) {
        Logger.d("设置vivo角标")
        val intent = Intent()
        // toInt() throws if the system version string is not a plain integer, and setVivoBadgeNum
        // does not catch it; setBadgeNum wraps it in tryCatch so the exception never reaches the
        // caller.
        if (RomUtils.getSystemVersion().toInt() >= 8) {
            intent.addFlags(16777216)
        }
        intent.action = "launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM"
        intent.putExtra("packageName", AppInfo.getPackageName())
        intent.putExtra("className", PushConfig.getBadgeClassName())
        intent.putExtra("notificationNum", num)
        context.sendBroadcast(intent)
    }

    /**
     * Prints any Exception instead of rethrowing it; Errors are not caught and still propagate.
     */
    private fun tryCatch(action: () -> Unit) {
        try {
            action()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun clearAppBadge(context: Context) {
        if (PushConfig.isJPushBadge) {
            JPushInterface.setBadgeNumber(context, 0)
        } else {
            setBadgeNum(context, 0)
        }
    }

    /**
     * @param context
     * @param num     角标数
     * 设置Badge通用方案
     */
    fun setBadgeNum(context: Context, num: Int) {
        // Returning in JPush mode keeps the vendor paths from running alongside JPush, and
        // clearAppBadge handles that mode itself.
        if (!PushConfig.isEnableBadge() || PushConfig.isJPushBadge) return
        // The match is exact, so a manufacturer of "honor" or "VIVO" falls through and the badge
        // does not change.
        when (RomUtils.getManufacturer()) {
            "HUAWEI", "HONOR", "Huawei" ->
                setHuaweiBadgeNum(context, num)
            "vivo" ->
                tryCatch { setVivoBadgeNum(context, num) }
        }
    }

}
