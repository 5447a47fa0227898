/*
 * Sets up push messaging for the app: it registers with JPush through its UPS token manager,
 * starts the GeTui SDK, and holds badge settings, a proxy and content listeners that other code in
 * the module reads. Each JPush init turns off HMS auto-initialisation, sets debug mode from
 * DebugConfig and calls JPushInterface.init before asking for a token. The token then arrives
 * asynchronously in a callback. initPush wraps that callback in a latch on an IO coroutine and
 * hands the result back on the main thread.
 */
package com.daltato.share

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.log.Logger
import cn.jiguang.api.JCoreManager
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.ups.JPushUPSManager
import com.huawei.hms.push.HmsMessaging
import com.daltato.push.getuipush.initSdk
import com.daltato.push.proxy.IProxy
import debug.DebugConfig
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object PushConfig {
    private const val GDJG_JPUSH_KEY = "YOUR_GDJG_JPUSH_APP_KEY"
    private var JPUSH_APP_KEY = "YOUR_JPUSH_APP_KEY"
    const val ACTION_NOTIFY_CLICK_LAUNCH_ACTIVITY: String = "io.dcloud.H576E6CC7.launch.LaunchActivity"
    /**
     * Listeners are only ever added, through registerPushContentListener, and nothing here removes
     * them. The list is internal, so other code in the module iterates it.
     */
    internal val pushContentListenerList: MutableList<(String) -> Unit> = ArrayList()
    private var enablePushBadge = true
    /**
     * This flag can only be changed through initPushBadge.
     */
    internal var isJPushBadge = false
        private set
    private var mBadgeClassName: String? = ACTION_NOTIFY_CLICK_LAUNCH_ACTIVITY
    /**
     * bindProxy keeps the first proxy it is given. This var is public, though, so a direct
     * assignment still replaces that proxy.
     */
    var mProxy: IProxy? = null

    fun initGdjgJPush(context: Context, callback: (String) -> Unit) {
        Logger.d("JPush: 开始初始化2")
        HmsMessaging.getInstance(context).isAutoInitEnabled = false
        JPushInterface.setDebugMode(DebugConfig.isDebug())
        // 初始化极光推送
        JPushInterface.init(context)
        // 使用UPS推送注册
        JPushUPSManager.registerToken(context, GDJG_JPUSH_KEY, null, "") {
            Logger.d("JPush注册是否成功：${it.returnCode == 0}")
            Logger.d("JPush注册回调：${it.returnCode} ${it.actionType} ${it.token}")
            // Only a zero return code reaches the callback. Any other result is logged and
            // dropped, so the caller hears nothing.
            if (it.returnCode == 0) {
                val registrationID = it.token
                callback(registrationID)
            }
        }
    }


    fun initJPush(context: Context, callback: (String) -> Unit) {
        Logger.d("JPush: 开始初始化")
        HmsMessaging.getInstance(context).isAutoInitEnabled = false
        JPushInterface.setDebugMode(DebugConfig.isDebug())
        // Only this overload writes the heartbeat config, and it does so before
        // JPushInterface.init. The other overloads leave that setting as it was.
        adjustHeartBeat(context)
        // 初始化极光推送
        JPushInterface.init(context)

        // 使用UPS推送注册
        JPushUPSManager.registerToken(context, JPUSH_APP_KEY, null, "") {
            Logger.d("JPush注册是否成功：${it.returnCode == 0}")
            Logger.d("JPush注册回调：${it.returnCode} ${it.actionType} ${it.token}")
            // This overload passes the token on whatever return code comes back.
            val registrationID = it.token
            callback(registrationID)
        }
    }

    fun bindProxy(i: IProxy) {
        if (mProxy == null) {
            mProxy = i
        }
    }

    /**
     * 初始化角标
     */
    fun initPushBadge(
        enablePushBadge: Boolean = true,
        isJPushBadge: Boolean = false,
        mBadgeClassName: String?,
    ) {
        this.enablePushBadge = enablePushBadge
        this.isJPushBadge = isJPushBadge
        // A null or blank name keeps the earlier class name. The two flags above are set even in
        // that case.
        if (mBadgeClassName.isNullOrBlank()) {
            return
        }
        this.mBadgeClassName = mBadgeClassName
    }

    fun initJPush(context: Context, appKey: String, callback: (String?) -> Unit) {
        HmsMessaging.getInstance(context).isAutoInitEnabled = false
        JPushInterface.setDebugMode(DebugConfig.isDebug())
        // 初始化极光推送
        JPushInterface.init(context)
        // 使用UPS推送注册
        JPushUPSManager.registerToken(context, appKey, null, "") {
            Logger.d("JPush注册是否成功：${it.returnCode == 0}")
            Logger.d("JPush注册回调：${it.returnCode} ${it.actionType} ${it.token}")
            // This overload reports a failed registration as null.
            if (it.returnCode == 0) {
                callback(it.token)
            } else {
                callback(null)
            }
        }
    }

    internal fun getBadgeClassName() = mBadgeClassName

    internal fun isEnableBadge() = enablePushBadge

    fun setLbsEnable(context: Context, on: Boolean) {
        JPushInterface.setLbsEnable(context, on)
    }

    fun initGeTuiPush(context: Context) {
        (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.Main) {
            // 初始化个推
            initSdk(context)
        }
    }

    /**
     * 初始化推送 (回调异步通用)
     *
     * [needJpush] 是否初始化极光推送
     *
     * [callback] 极光注册ID 与 mob注册ID
     */
    fun initPush(
        context: Context,
        needJpush: Boolean = true,
        callback: (Pair<String?, String?>) -> Unit,
    ) {
        (context as? LifecycleOwner)?.lifecycleScope?.launch(Dispatchers.IO) {
            // The latch lets this coroutine wait for the asynchronous registration callback before
            // it reads jpushRid.
            val latch = CountDownLatch(1)
            var jpushRid: String? = null
            var mobRid: String? = null

            if (needJpush) {
                // 初始化极光推送
                initJPush(context) {
                    jpushRid = it
                    latch.countDown()
                }
            } else {
                latch.countDown()
            }

            // The wait lasts at most 10 seconds. If it times out, callback is never called. It is
            // also never called when the context is not a LifecycleOwner.
            if (!latch.await(10, TimeUnit.SECONDS)) {
                return@launch
            }

            Logger.i("PushConfig", "$jpushRid--$needJpush--$mobRid")
            // The result is always delivered on the main thread.
            withContext(Dispatchers.Main) {
                callback(Pair(jpushRid, mobRid))
            }
        }
    }

    fun setPushBadgeEnable(enable: Boolean?) {
        // A null argument leaves the current badge setting unchanged.
        if (enable == null) return
        enablePushBadge = enable
    }

    /**
     * 注册通知内容回调
     */
    fun registerPushContentListener(listener: ((String) -> Unit)?) {
        if (listener != null) {
            pushContentListenerList.add(listener)
        }
    }

    fun unRegisterJPush(context: Context?, callback: ((String) -> Unit)?) {
        if (context != null) {
            // No call is made when context is null. The unregister result reaches the callback as
            // its toString text.
            JPushUPSManager.unRegisterToken(context) { tokenResult ->
                if (callback != null) {
                    callback(tokenResult.toString())
                }
            }
        }
    }

    /**
     * 调整心跳间隔
     */
    private fun adjustHeartBeat(context: Context) {
        val sdkConfigs = Bundle()
        // The value 30 is stored under the SDK's heartbeat_interval key.
        sdkConfigs.putInt("heartbeat_interval", 30)
        JCoreManager.setSDKConfigs(context, sdkConfigs)
    }

    const val KEY_JPUSH_MESSAGE_EXTRA = "JMessageExtra"
}
