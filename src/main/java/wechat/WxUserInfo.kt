/*
 * Holds a WeChat user profile. fromJson fills it from the user-info JSON and returns the same
 * mutated instance. toMap flattens the fields into strings under the original JSON key names.
 */
package wechat

import org.json.JSONObject

/**
 * 用户信息
 * @property openId String
 * @property nickname String
 * @property sex Int
 * @property province String
 * @property city String
 * @property country String
 * @property headImgUrl String
 * @property unionId String
 */
class WxUserInfo(
        private var openId: String = "",
        private var nickname: String = "",
        private var sex: Int = 0,
        private var province: String = "",
        private var city: String = "",
        private var country: String = "",
        private var headImgUrl: String = "",
        private var unionId: String = "",
) {

    fun fromJson(json: String): WxUserInfo {
        val jsonObj = JSONObject(json)
        // getString and getInt throw JSONException when a key is missing, so every key is
        // required. Fields assigned before the failing key keep their new values.
        openId = jsonObj.getString("openid")
        nickname = jsonObj.getString("nickname")
        sex = jsonObj.getInt("sex")
        province = jsonObj.getString("province")
        city = jsonObj.getString("city")
        country = jsonObj.getString("country")
        headImgUrl = jsonObj.getString("headimgurl")
        unionId = jsonObj.getString("unionid")
        return this
    }

    /**
     * 转换为用户信息参数 {"openid":"OPENID","nickname":"NICKNAME","sex":"SEX","province":"PROVINCE","city":"CITY","country":"COUNTRY","headimgurl":"HEADIMGURL","unionid":"UNIONID"}
     */
    fun toMap(): MutableMap<String, String> {
        // Each call builds a new mutable map. sex is the only non-string field and becomes its
        // decimal text, so 1 becomes "1".
        return mutableMapOf(
            "openid" to this.openId,
            "nickname" to nickname,
            "sex" to sex.toString(),
            "province" to province,
            "city" to city,
            "country" to country,
            "headimgurl" to headImgUrl,
            "unionid" to unionId
        )
    }
}
