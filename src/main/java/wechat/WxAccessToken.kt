package wechat

import org.json.JSONObject

/**
 * 微信授权凭证
 *
 * { "access_token":"ACCESS_TOKEN",
"expires_in":7200,
"refresh_token":"REFRESH_TOKEN",
"openid":"OPENID",
"scope":"SCOPE",
"unionid": "o6_bmasdasdsad6_2sgVt7hMZOPfL",
"is_snapshotuser": 1 }
 * @property accessToken String
 * @property openId String
 * @property refreshToken String
 * @property unionId String
 * @property expiresIn Int
 */
class WxAccessToken(
        private var accessToken: String = "",
        private var expiresIn: Int = 0,
        private var unionId: String = "",
        private var openId: String = "",
        private var refreshToken: String = ""
) {

    /**
     * Every listed key is required; getString and getInt throw JSONException if one is absent,
     * e.g. a response without unionid.
     */
    fun fromJson(json: String): WxAccessToken {
        val jsonObj = JSONObject(json)
        accessToken = jsonObj.getString("access_token")
        expiresIn = jsonObj.getInt("expires_in")
        unionId = jsonObj.getString("unionid")
        openId = jsonObj.getString("openid")
        refreshToken = jsonObj.getString("refresh_token")
        // Fills this instance in place and returns it, so the call can be chained.
        return this
    }

    fun getAccessToken(): String {
        return accessToken
    }

    fun getOpenId(): String {
        return openId
    }

    fun getRefreshToken(): String {
        return refreshToken
    }
}
