package com.base.application

import android.app.Application
import android.content.Context
import app.select.AppContext

/**
 * The app's Application: the one application context that the rest of the code reaches.
 */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        AppContext.init(this)
    }

    companion object {
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance(): BaseApplication = instance

        @JvmStatic
        fun getContext(): Context = AppContext.context
    }
}
