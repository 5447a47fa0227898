package appcheck

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether the app a share channel hands over to is installed.
 */
class ShareAppChecker private constructor() {

    /**
     * TIM counts as QQ, so a QQ share works with either app installed.
     */
    fun isQqInstalled(context: Context): Boolean = isInstalled(context, QQ) || isInstalled(context, TIM)

    /** QZone shares go through the QQ app or the QZone app. */
    fun isQqZoneInstalled(context: Context): Boolean = isQqInstalled(context) || isInstalled(context, QZONE)

    fun isWeChatInstalled(context: Context): Boolean = isInstalled(context, WECHAT)

    private fun isInstalled(context: Context, packageName: String): Boolean = try {
        // Returns info for any installed package; a missing one throws NameNotFoundException.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    companion object {
        private const val QQ = "com.tencent.mobileqq"
        private const val TIM = "com.tencent.tim"
        private const val QZONE = "com.qzone"
        private const val WECHAT = "com.tencent.mm"

        @JvmField
        val instance = ShareAppChecker()
    }
}
