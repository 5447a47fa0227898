/*
 * Gates app start on privacy consent, then either routes a notification's path directly or opens
 * MainActivity after a one-second delay. Consent is kept as a boolean in the Config_file
 * preferences, and declining ends the process. The push path is read from the intent data or the
 * JMessageExtra extra and parsed as JSON. It is stored in pushPath, which handlePushIntent sets
 * and the delayed MainActivity launch reads.
 */
package com.daltato.bidding.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.databinding.ViewDataBinding
import app.ui.IntentBuilder
import app.ui.PrefsUtils
import com.base.util.system.AppManager
import com.google.gson.JsonParser
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.ui.fragment.dialog.PrivacyDialogFragment
import com.daltato.push.jpush.JPushUtils
import app.router.UriRouter
import app.log.Logger

class LaunchActivity : BaseAppActivity<BaseAppViewModel, ViewDataBinding>() {
    private var pushPath = ""

    override fun getLayoutId() = R.layout.activity_launch

    override fun init(savedInstanceState: Bundle?) {
        if (PrefsUtils.getPrefBoolean(this, "Config_file", privacyAgreedKey, false)) {
            navigateNext()
        } else {
            showPrivacyDialog()
        }
    }

    private fun navigateNext() {
        // The delayed launch runs only when the push was not routed and the activity was not just
        // brought to the front of an existing task; otherwise this screen closes right away.
        if (!handlePushIntent() && (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {
            setToolbarColor(android.R.color.white)
            Handler().postDelayed(
                {
                    val mainIntent = IntentBuilder.createFor(this@LaunchActivity, MainActivity::class.java)
                    // A push path that was not routed here is handed to MainActivity as extras.
                    if (!TextUtils.isEmpty(pushPath)) {
                        mainIntent.putExtra(
                            "KEY_HANDLE_PUSH_OPEN",
                            "1"
                        )
                        mainIntent.putExtra("NTeRQWvye18AkPd6G", pushPath)
                    }
                    mainIntent.startActivityFromContext()
                    finish()
                }, 1000
            )

        } else {
            finish()
        }
    }

    private fun handlePushIntent(): Boolean {

        pushPath = parsePushPath(this, intent) ?: ""
        // Routing here happens only when a path exists and the AppManager stack holds more than
        // one activity; otherwise this returns false and leaves pushPath for MainActivity.
        return if (TextUtils.isEmpty(pushPath)) {
            false
        } else if (AppManager.appManager.stack == null || AppManager.appManager.stackSize() <= 1) {
            false
        } else {
            UriRouter.openASync(this,pushPath,true)
            true
        }
    }

    private fun parsePushPath(context: Context, intent: Intent): String? {
        // A missing data URI is treated as empty, so the JMessageExtra extra is tried next.
        var dataString: String? = if (intent.data != null) {
            intent.dataString
        } else {
            ""
        }
        if (TextUtils.isEmpty(dataString) && intent.extras != null) {
            dataString = intent.extras!!.getString("JMessageExtra")
        }
        Logger.debug("JPushMsgExtraJson: $dataString")
        if (TextUtils.isEmpty(dataString)) {
            return null
        }
        return try {
            // The JSON must contain msg_id, rom_type and n_extras.path; a missing key or a
            // non-object value throws and is caught below, which returns null. The open is
            // reported only for a non-empty path.
            val json = JsonParser.parseString(dataString).asJsonObject
            val path = json.get("n_extras").asJsonObject.get("path").asString
            val msgId = json.get("msg_id").asString
            val romType = json.get("rom_type").asInt.toByte()
            if (!TextUtils.isEmpty(path)) {
                JPushUtils.reportNotificationOpened(context, msgId, romType)
            }
            path
        } catch (e: Exception) {
            Logger.debug("parser push path exception: ${e.message}")
            null
        }
    }


    private fun showPrivacyDialog() {
        PrivacyDialogFragment.show(supportFragmentManager, {
            PrefsUtils.putPrefBoolean(this, "Config_file", privacyAgreedKey, true)
            navigateNext()
        }, {
            // Declining the privacy dialog finishes this activity and then ends the process with
            // System.exit(0).
            finish()
            try {
                System.exit(0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
    }

    private val privacyAgreedKey = "is_agree_privacy"
}
