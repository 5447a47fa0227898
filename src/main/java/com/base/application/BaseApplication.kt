package com.base.application

import android.app.Application
import android.content.Context
import app.net.client.HttpGlobalConfig
import app.share.api.ShareConfig
import app.select.AppContext
import com.daltato.bidding.R
import user.UserSession

/**
 * The app's Application: the one application context that the rest of the code reaches.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // getInstance() throws until this line has run, since instance is lateinit; setting it
        // first keeps it usable for the rest of onCreate.
        instance = this
        AppContext.init(this)
        // The API server is a setting of the app; a saved login sends its token again.
        HttpGlobalConfig.setBaseUrl(getString(R.string.api_base_url))
        // With no saved token, no Authorization header is added and requests go out without one.
        UserSession.getInstance().token?.let { HttpGlobalConfig.addHeader("Authorization", "Bearer $it") }
        // The share channels read their WeChat and QQ app ids from ShareConfig.
        ShareConfig.setWxAppConfig(this, getString(R.string.wx_app_id), getString(R.string.wx_app_secret))
        ShareConfig.setQqAppConfig(this, getString(R.string.qq_app_id), getString(R.string.qq_app_key))
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getContext(): Context = AppContext.context
    }
}
