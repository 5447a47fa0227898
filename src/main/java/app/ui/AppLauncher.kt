/*
 * Starts another app or a web page from an Activity through an intent; any exception from building
 * or starting the intent is caught and only its message is logged.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.log.Logger

/**
 * APP运行器
 */
@SuppressLint("QueryPermissionsNeeded")
object AppLauncher {
    /**
     * 启动应用程序
     */
    fun launchPackage(activity: Activity, pkgName: String) {
        try {
            val pm = activity.packageManager
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launch entry.
            val intent = pm.getLaunchIntentForPackage(pkgName)//获取包管理器中的对应包名的intent
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.e("launchPackage: " + e.message)
        }
    }

    /**
     * 用系统浏览器打开网页
     */
    fun openUrl(activity: Activity, url: String) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // A URI that no installed activity can handle makes startActivity throw, and the catch
            // below logs it.
            intent.data = Uri.parse(url)
            activity.startActivity(intent)
        } catch (e: Exception) {
            Logger.e("launchSystemBrowser: " + e.message)
        }
    }
}
