/*
 * Covers two push paths at start-up. After logging in against a local ApiServer, starting
 * MainActivity must send the JPush registration id so that the server stores it as the phone's
 * device id. A LaunchActivity cold-started with a vendor payload in the "JMessageExtra" extra must
 * start MainActivity with the payload's path and then finish. The first test changes process-wide
 * state (base URL, auth header, saved session), and it resets the static flag that would otherwise
 * skip push start-up.
 */
package com.daltato.push

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BiddingApi
import api.UserApi
import app.net.client.HttpGlobalConfig
import cn.jpush.android.ups.JPushUPSManager
import com.base.util.system.AppManager
import com.daltato.bidding.MainActivity
import com.daltato.bidding.ui.activity.LaunchActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.ApiServer
import user.UserSession
import java.time.Duration

/**
 * Push at start: the registration id reaches the server, and a vendor channel's payload opens its
 * screen.
 */
@RunWith(RobolectricTestRunner::class)
class PushStartTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theRegistrationIdReachesTheDeviceIdRequestAtStart() {
        // The base URL is read back from the started server, and stop runs in finally even when an
        // assert fails.
        val server = ApiServer.start(0)
        try {
            app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            HttpGlobalConfig.changeBaseUrl(server.baseUrl())
            val phone = "13800000151"
            // Requests a login code, reads it back from the server with lastCode, logs in with it
            // and saves the session so its token can be sent on later requests.
            runBlocking {
                BiddingApi.sendVerifyCode(phone, "login")
                UserSession.getInstance().save(UserApi.login(phone, "", server.lastCode(phone), "").data)
            }
            HttpGlobalConfig.addHeader("Authorization", "Bearer ${UserSession.getInstance().token}")
            // push starts once a process; an earlier test's start would leave this one nothing to do
            Class.forName("ext.AppExtensionsKt").getDeclaredField("pushInitialized")
                .apply { isAccessible = true }.setBoolean(null, false)
            var registrationId: String? = null
            // Captures the id the push SDK reports, which the server must end up holding for this
            // phone.
            JPushUPSManager.registerToken(app, "key", null, "") { registrationId = it.token }

            Robolectric.buildActivity(MainActivity::class.java).setup()

            val deadline = System.currentTimeMillis() + 10_000
            // Polls until the server's stored device id for the phone equals the captured id, or
            // 10 seconds of real time pass.
            while (server.deviceId(phone) != registrationId && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals(registrationId, server.deviceId(phone))
        } finally {
            server.stop()
        }
    }

    @Test
    fun aVendorChannelPayloadOnLaunchIsHandedToTheMainScreen() {
        // Stores the privacy consent flag as true before launching.
        app.getSharedPreferences("Config_file", Context.MODE_PRIVATE).edit().putBoolean("is_agree_privacy", true).commit()
        // a cold start: no screen of the app is open yet
        AppManager.appManager.stack?.clear()
        val path = "bidding://bidding_app/userCenter/Purchase"
        // The path in n_extras is the value expected on MainActivity's intent.
        val payload = """{"msg_id":"58","rom_type":1,"n_title":"新公告","n_extras":{"path":"$path"}}"""
        val intent = Intent(app, LaunchActivity::class.java).putExtra("JMessageExtra", payload)

        val launch = Robolectric.buildActivity(LaunchActivity::class.java, intent).setup().get()
        // Advances one second of looper time, so any start posted within that second runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))

        val main = shadowOf(launch).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals("1", main.getStringExtra("KEY_HANDLE_PUSH_OPEN"))
        // The path arrives under the extra key "NTeRQWvye18AkPd6G", and "KEY_HANDLE_PUSH_OPEN" is
        // "1".
        assertEquals(path, main.getStringExtra("NTeRQWvye18AkPd6G"))
        assertTrue(launch.isFinishing)
    }
}
