/*
 * Holds a WeChat authorization response read from a Bundle and builds the access-token request URL
 * from it. readFromBundle must run first, because it fills the fields from the SDK's keys. getCode
 * then parses the authorization code out of the stored response URL, and buildAccessTokenUrl
 * embeds that code with the app id and secret. Without readFromBundle, respUrl stays empty and the
 * code comes out empty.
 */
package wechat

import android.net.Uri
import android.os.Bundle
import app.router.UriRouter

class WxAuthResponse(
    @Suppress("SameParameterValue")
    private var state: String = "",
    @Suppress("SameParameterValue")
    private var respUrl: String = "",
    private var token: String = "",
    @Suppress("SameParameterValue")
    private var respLang: String = "",
    private var country: String = "",
    private var authResult: Boolean = false,
    private var errCode: Int = 0,
    private var errStr: String = "",
    private var respOpenId: String = ""
) {

    /**
     * 拼接凭证url确保为官方域名 https://api.weixin.qq.com/sns/oauth2/access_token?appid=APPID&secret=SECRET&code=CODE&grant_type=authorization_code
     */
    fun buildAccessTokenUrl(wxAppId: String, wxSecret: String): String {

        // Kotlin's vararg append writes both strings, unencoded. For appid A, secret S and code C,
        // the result is access_token?appid=A&secret=S&code=C&grant_type=authorization_code.
        return StringBuilder(API_SNS_OAUTH2_ACCESS_TOKEN)
            .append("?appid=", wxAppId)
            .append("&secret=", wxSecret)
            .append("&code=", getCode())
            .append("&grant_type=", GRANT_TYPE)
            .toString()
    }

    /**
     * 从微信授权中返回的bundle中获取信息
     * @param data Bundle
     * @return WxAuthResponse
     */
    fun readFromBundle(data: Bundle): WxAuthResponse {
        // Missing string keys become empty strings, while the absent boolean and int default to
        // false and 0.
        state = data.getString("_wxapi_sendauth_resp_state") ?: ""
        token = data.getString("_wxapi_sendauth_resp_token") ?: ""
        respUrl = data.getString("_wxapi_sendauth_resp_url") ?: ""
        respLang = data.getString("_wxapi_sendauth_resp_lang") ?: ""
        country = data.getString("_wxapi_sendauth_resp_country") ?: ""
        authResult = data.getBoolean("_wxapi_sendauth_resp_auth_result")
        errCode = data.getInt("_wxapi_baseresp_errcode")
        errStr = data.getString("_wxapi_baseresp_errstr") ?: ""
        respOpenId = data.getString("_wxapi_baseresp_openId") ?: ""
        return this
    }

    /**
     * 获取回调返回的授权码
     * @return String
     */
    fun getCode(): String {
        val uri = Uri.parse(respUrl)
        val params = UriRouter.parseQueryParams(uri)
        // When there is no code parameter, the result is an empty string.
        return params["code"] ?: ""
    }

    companion object {
        private const val API_SNS_OAUTH2_ACCESS_TOKEN = "https://api.weixin.qq.com/sns/oauth2/access_token"
        private const val GRANT_TYPE = "authorization_code"
    }
}
