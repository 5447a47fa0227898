/*
 * Binding and start requests both go to GTServiceManager.onServiceCreate with the incoming intent.
 * Binding yields no IBinder. START_NOT_STICKY means the system will not recreate the service after
 * killing it unless a new intent arrives.
 */
package com.daltato.push.getuipush

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.log.Logger
import com.igexin.sdk.GTServiceManager

class GTPushActiveService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        Logger.d("getuiing service bind")
        GTServiceManager.getInstance().onServiceCreate(this, intent)
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.d("getuiing service startCommond")
        GTServiceManager.getInstance().onServiceCreate(this,intent)
        return START_NOT_STICKY
    }
}
