/*
 * Wraps the JMLinkAPI singleton and a per-key string cache kept by JmLinkKey. init sets the SDK's
 * debug mode and clipboard reading, then initialises it with a context. The listener variants
 * register a result callback, and two of them then hand a uri to routerV2. Received values can be
 * saved per key, and getJmLinkParamCache parses a saved value as JSON into JmLinkParams.
 */
package com.daltato.push.jmlink

import android.content.Context
import android.net.Uri
import android.util.Log
import cn.jiguang.jmlinksdk.api.JMLinkAPI
import com.daltato.push.jmlink.entity.JmLinkParams
import com.daltato.push.jmlink.key.JmLinkKey
import debug.DebugConfig
import app.device.GsonHelper

object JmLinkHelper {

    const val JM_WATER_CAMERA_SHARE_MARK_KEY = "brand_share_code"
    const val JM_WATER_CAMERA_INVITE_KEY = "jm_water_camera_invite_key"
    const val JM_INTEGRAL_KEY = "jm_integral_key"
    const val JM_WATER_CAMERA_JOIN_TEAM_BY_WECHAT = "join_team_by_wechat_code"

    /**
     * When a result arrives, reads the SDK's whole params map rather than the result's paramMap,
     * and looks up key in it. Nothing is delivered when key is null.
     */
    fun listener(
        uri: Uri?,
        key: String? = null,
        saveIfAbsent: Boolean = false,
        callback: ((String?) -> Unit)? = null
    ) {
        JMLinkAPI.getInstance().register { jmLinkResult ->
            log("注册拿到参数register = ${jmLinkResult.paramMap}\n ${jmLinkResult.uri}\n ${jmLinkResult.source}\n ${jmLinkResult.type}")


            val params: MutableMap<String, String> = JMLinkAPI.getInstance().params
            log("params:${params}")

            key?.let {
                val linkValue = params[it]
                // The callback runs even when the key is missing, receiving null.
                callback?.invoke(linkValue)
                linkValue?.let { newValue ->
                    log("new [key=$it,value=$newValue]")
                    if (saveIfAbsent) {
                        //本地存储
                        val old = JmLinkKey.getJmLinkParam(it)
                        // An existing value wins: with "A" stored and "B" received, "A" stays.
                        if (old.isEmpty()) {
                            JmLinkKey.saveJmLinkParam(it, newValue)
                            log("本地存储,new [key=$it,value=$newValue]")
                        } else {
                            log("old [key=$it,value=$old]")
                        }

                    }
                }
            }
        }
        // Hands the uri to the SDK after the callback above is registered.
        JMLinkAPI.getInstance().routerV2(uri)
    }


    /**
     * The register callback gets the result's paramMap. paramsCallback runs during this call with
     * whatever params the SDK holds at that moment, possibly none.
     */
    fun listener2(
        registerCallback: ((Map<String, String>) -> Unit)? = null,
        paramsCallback: ((Map<String, String>) -> Unit)? = null
    ) {
        JMLinkAPI.getInstance().register { jmLinkResult ->
            log("register参数 = ${jmLinkResult.paramMap}\n ${jmLinkResult.uri}\n ${jmLinkResult.source}\n ${jmLinkResult.type}")
            registerCallback?.invoke(jmLinkResult.paramMap)
        }

        val params = JMLinkAPI.getInstance().params
        params.forEach {
            log("无码邀请参数 => ${it.key}=${it.value}")
        }
        paramsCallback?.invoke(params)
    }


    /**
     * The callback gets the SDK's params map, not the result's paramMap.
     */
    fun listener2(
        uri: Uri?,
        callback: ((Map<String, String>) -> Unit)? = null
    ) {
        JMLinkAPI.getInstance().register { jmLinkResult ->
            log("注册拿到参数register = ${jmLinkResult.paramMap}\n ${jmLinkResult.uri}\n ${jmLinkResult.source}\n ${jmLinkResult.type}")

            val params: Map<String, String> = JMLinkAPI.getInstance().params
            callback?.invoke(params)
        }
        JMLinkAPI.getInstance().routerV2(uri)
    }


    /**
     * Logs only in debug builds, at error level, and drops null messages.
     */
    private fun log(s: String?) {
        if (DebugConfig.isDebug()) {
            s?.let {
                Log.e("JmLinkHelper", s)
            }
        }
    }


    /**
     * Returns null when the stored string is empty or fails to parse; the parse exception is
     * printed, not rethrown.
     */
    fun getJmLinkParamCache(key: String): JmLinkParams? {
        var params: JmLinkParams? = null
        val jmLinkParam = JmLinkKey.getJmLinkParam(key)
        if (jmLinkParam.isNotEmpty()) {
            try {
                params = GsonHelper.fromJson(jmLinkParam, JmLinkParams::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return params
    }

    fun init(context: Context?, enableClip: Boolean) {
        //调试模式跟随应用的调试开关
        JMLinkAPI.getInstance().setDebugMode(DebugConfig.isDebug())
        //设置是否启用剪贴板读取
        JMLinkAPI.getInstance().enabledClip(enableClip)
        // A null context skips SDK init, yet the flags above are still applied and completion is
        // still logged.
        context?.let {
            JMLinkAPI.getInstance().init(it)
        }
        log("jmlink初始化完成！")
    }


    /**
     * With saveIfAbsent, a write happens only when the stored value is empty; otherwise it
     * overwrites. For example, stored "A" plus new "B" keeps "A" only when saveIfAbsent is true.
     */
    fun saveLinkParamValue(key: String, value: String, saveIfAbsent: Boolean) {
        if (saveIfAbsent) {
            if (JmLinkKey.getJmLinkParam(key).isEmpty()) {
                JmLinkKey.saveJmLinkParam(key, value)
            }
        } else {
            JmLinkKey.saveJmLinkParam(key, value)
        }
    }


    fun clearJmLinkParamCache(key: String) {
        JmLinkKey.clearJmLinkParam(key)
    }


    /**
     * Returns the stored string as is, without JSON parsing.
     */
    fun getJmLinkParamCacheStr(key: String): String {
      return  JmLinkKey.getJmLinkParam(key)
    }

    /**
     * Routes without registering; results go to any callback registered earlier.
     */
    fun routerV2(uri: Uri?) {
        JMLinkAPI.getInstance().routerV2(uri)
    }
}
