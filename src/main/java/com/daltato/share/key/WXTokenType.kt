/*
 * Stores and reads the WeChat access token, refresh token and open id as strings. It does this
 * through a key-value service that KvServiceFactory builds from this interface's annotated
 * methods. The companion helpers write each value under its fixed key, and reads call get with one
 * of those keys and a default.
 */
package com.daltato.share.key

import androidx.annotation.Keep

import kvannotation.DefaultValue
import kvannotation.GetValue
import kvannotation.Key
import kvannotation.SaveValue
import kvannotation.Value
import kvstore.KvServiceFactory

@Keep
interface WXTokenType {

    companion object {

        const val KEY_WX_ACCESS_TOKEN = "KEY_WX_ACCESS_TOKEN"
        const val KEY_WX_REFRESH_TOKEN = "KEY_WX_REFRESH_TOKEN"
        const val KEY_WX_OPEN_ID = "KEY_WX_OPEN_ID"

        /**
         * Calls KvServiceFactory.create on every access; no instance is held here.
         */
        val service: WXTokenType
            get() = KvServiceFactory.create(WXTokenType::class.java)

        fun saveAccessToken(accessToken: String) {
            service.save(KEY_WX_ACCESS_TOKEN, accessToken)
        }

        fun saveOpenId(openId: String) {
            service.save(KEY_WX_OPEN_ID, openId)
        }

        fun saveRefreshToken(refreshToken: String) {
            service.save(KEY_WX_REFRESH_TOKEN, refreshToken)
        }
    }

    @SaveValue
    fun save(@Key key: String, @Value value: String?)

    @GetValue
    fun get(@Key key: String, @DefaultValue default: String?): String
}
