/*
 * Coordinates sharing and WeChat login for one activity, caching each handler in ShareCache under
 * the activity's hash code. onResponse routes WeChat SDK replies to one of two paths. Auth replies
 * start a two-request chain (code to access token, then token to user info). Share replies go to
 * the stored ShareListener. Tencent results come in through onActivityResult. Both HTTP callbacks
 * return to the UI thread before they call the AuthCallback.
 */
package app.share.api

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.http.HttpClient
import app.log.Logger
import app.share.core.ShareCache
import callback.AuthCallback
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.tauth.Tencent
import com.daltato.share.key.WXTokenType
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import wechat.WxAccessToken
import wechat.WxAuthResponse
import wechat.WxUserInfo
import java.io.IOException
import java.util.Objects

class ShareHandler private constructor(private val activity: Activity) {

    init {
        // Registering in init is what lets later getInstance calls for the same activity find this
        // object.
        ShareCache.shareCores[activity.hashCode()] = this
    }

    fun newShareBuilder(): ShareBuilder = ShareBuilderImpl(activity)

    /**
     * The reply is matched to the request stored under ShareCache.lastId, and a missing type falls
     * back to 0. On success the reply is copied into a Bundle, rebuilt as a WxAuthResponse and
     * turned into a token URL using the stored WeChat app ID and secret.
     */
    private fun handleAuthResponse(resp: BaseResp) {
        val id = ShareCache.lastId
        val type = ShareCache.authTypes[id] ?: 0
        val callback = ShareCache.authCallbacks[id]
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                val data = Bundle()
                resp.toBundle(data)
                val response = WxAuthResponse().readFromBundle(data)
                val url = response.buildAccessTokenUrl(ShareConfig.getWxAppId(activity),
                        ShareConfig.getWxAppSecret(activity))
                HttpClient.instance.get(url, AccessTokenCallback(callback, type, this))
            }
            // Cancel and denial pass on the SDK's error text, or a fixed fallback message when
            // that text is null.
            BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                callback?.onError(type, resp.errStr ?: "授权取消")
            }
            else -> {
                callback?.onError(type, resp.errStr)
            }
        }
    }

    /**
     * Share replies are looked up under ShareCache.currentId, a different key from the one auth
     * replies use.
     */
    private fun handleShareResponse(resp: BaseResp) {
        val id = ShareCache.currentId
        val type = ShareCache.shareTypes[id] ?: 0
        val listener = ShareCache.shareHandlers[id]
        // only the WeChat share types (3 and 4) are answered here
        if (type == 3 || type == 4) {
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    Logger.debug("微信分享取消")
                    listener?.onCancel(type)
                }
                BaseResp.ErrCode.ERR_OK -> {
                    Logger.debug("微信分享成功")
                    listener?.onResult(type)
                }
                else -> {
                    val errStr: String = resp.errStr ?: ""
                    Logger.error("微信分享错误: $errStr")
                    listener?.onError(type, errStr)
                }
            }
        }
    }

    /**
     * Any reply type other than auth or send-message is ignored.
     */
    fun onResponse(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> handleAuthResponse(resp)
            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> handleShareResponse(resp)
        }
    }

    /**
     * Handles the access-token reply and carries the caller's AuthCallback and auth type through
     * to the user-info request.
     */
    private class AccessTokenCallback(private val callback: AuthCallback?, private val code: Int, private val handler: ShareHandler) : Callback {

        override fun onFailure(call: Call, e: IOException) {
            Logger.error(e.message ?: "")
            callback?.onError(code, "SDK内部错误: ${e.message}")
        }

        override fun onResponse(call: Call, response: Response) {
            // The body is read on the OkHttp thread, with an empty string when it is absent;
            // parsing then moves to the UI thread.
            val string = response.body?.string() ?: ""
            handler.activity.runOnUiThread { handleTokenResponse(string, callback, code, handler) }
        }

        private fun handleTokenResponse(res: String, callback: AuthCallback?, code: Int, handler: ShareHandler) {
            try {
                // The user-info request starts before the tokens are saved; any exception from
                // parsing or saving goes to onError.
                val response = WxAccessToken().fromJson(res)
                requestUserInfo(callback, code, handler, response.getAccessToken(), response.getOpenId())
                WXTokenType.saveAccessToken(response.getAccessToken())
                WXTokenType.saveOpenId(response.getOpenId())
                WXTokenType.saveRefreshToken(response.getRefreshToken())
            } catch (e: Exception) {
                Logger.error(e.message ?: "")
                callback?.onError(code, "SDK内部错误: ${e.message}")
            }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.debug("$requestCode  $resultCode  ${data?.toString()}")

        // If no type is recorded under this activity's hash code, nothing is forwarded.
        val id = activity.hashCode()
        val type = ShareCache.shareTypes[id]

        // share types 1 and 2 are handled by the Tencent SDK
        when (type) {
            1, 2 -> {
                Tencent.onActivityResultData(requestCode, resultCode, data, null)
            }
        }
    }

    /**
     * Asks ShareCache to drop what it holds under this activity's hash code.
     */
    fun onDestroy() {
        ShareCache.remove(activity.hashCode())
    }

    companion object Factory {

        /**
         * Returns the cached handler for this activity if one exists; otherwise it constructs one,
         * which registers itself in init. A null activity throws NullPointerException with the
         * given message.
         */
        fun getInstance(activity: Activity?): ShareHandler {
            val checkedActivity: Activity = Objects.requireNonNull(activity, "activity can not be null")!!
            if (ShareCache.shareCores.containsKey(checkedActivity.hashCode())) {
                return ShareCache.shareCores[checkedActivity.hashCode()]!!
            } else {
                return ShareHandler(checkedActivity)
            }
        }

        /*
        拿用户信息
         */
        private fun requestUserInfo(callback: AuthCallback?, code: Int, handler: ShareHandler, accessToken: String?, openId: String?) {
            // Second login step: builds the user-info URL from the access token and openid, then
            // fetches it.
            val sb = StringBuilder("https://api.weixin.qq.com/sns/userinfo")
                    .append("?access_token=", accessToken)
                    .append("&openid=", openId)
            HttpClient.instance.get(sb.toString(), object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    Logger.error(e.message ?: "")
                    callback?.onError(code, "SDK内部错误: ${e.message}")
                }

                override fun onResponse(call: Call, response: Response) {
                    val res = response.body?.string() ?: ""
                    Logger.debug(res)
                    handler.activity.runOnUiThread { parseUserInfo(res, callback, code) }
                }
            })
        }

        /**
         * The parsed user info reaches onResult as a map; a parse failure passes only the
         * exception text to onError.
         */
        private fun parseUserInfo(res: String, callback: AuthCallback?, code: Int) {
            try {
                val response = WxUserInfo().fromJson(res)
                callback?.onResult(code, response.toMap())
            } catch (e: Exception) {
                val message = e.message ?: ""
                Logger.error("SDK内部错误: $message")
                callback?.onError(code, message)
            }
        }
    }
}
