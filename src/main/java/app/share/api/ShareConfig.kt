/*
 * Caches share-platform app IDs and secrets in memory, backed by a private SharedPreferences file.
 * Each getter loads lazily: while its cached value is empty it re-reads preferences, so a value
 * saved in an earlier run is picked up again. Each setter does nothing unless both the ID and the
 * secret are non-empty; it then updates memory and persists both with apply(), which writes
 * asynchronously.
 */
package app.share.api

import android.content.Context
import android.content.SharedPreferences

object ShareConfig {

    private var wxAppId: String = ""
    private var wxAppSecret: String = ""
    var enabled = false
    private var qqAppId: String = ""
    private var qqAppSecret: String = ""

    fun getQqAppId(context: Context): String {
        // An empty cache counts as unset, so while the key is absent every call reads preferences
        // again and returns an empty string.
        if (qqAppId.isEmpty()) {
            this.qqAppId = getPrefs(context).getString("share_qq_app_id", "") ?: ""
        }

        return this.qqAppId
    }

    fun getWxAppId(context: Context): String {
        if (wxAppId.isEmpty()) {
            this.wxAppId = getPrefs(context).getString("share_wx_app_id", "") ?: ""
        }

        return this.wxAppId
    }

    fun getWxAppSecret(context: Context): String {
        if (wxAppSecret.isEmpty()) {
            this.wxAppSecret = getPrefs(context).getString("share_wx_app_secret", "") ?: ""
        }

        return this.wxAppSecret
    }

    fun setQqAppConfig(context: Context, qqAppId: String?, qqAppSecret: String?) {
        // Rejecting a partial pair keeps a stored ID and its secret from getting out of step.
        if (qqAppId.isNullOrEmpty() || qqAppSecret.isNullOrEmpty()) {
            return
        }

        this.qqAppId = qqAppId
        this.qqAppSecret = qqAppSecret

        val editor = getPrefs(context).edit()
        editor.putString("share_qq_app_id", qqAppId)
        editor.putString("share_qq_app_secret", qqAppSecret)
        editor.apply()
    }

    fun setWxAppConfig(context: Context, wxAppId: String?, wxAppSecret: String?) {
        if (wxAppId.isNullOrEmpty() || wxAppSecret.isNullOrEmpty()) {
            return
        }

        this.wxAppId = wxAppId
        this.wxAppSecret = wxAppSecret

        val editor = getPrefs(context).edit()
        editor.putString("share_wx_app_id", wxAppId)
        editor.putString("share_wx_app_secret", wxAppSecret)
        editor.apply()
    }

    private fun getPrefs(context: Context): SharedPreferences {
        return context.getSharedPreferences("share_config_sp_file", Context.MODE_PRIVATE)
    }

}
