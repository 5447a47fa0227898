/*
 * Exercises two JPushReceiver callbacks. An opened notification whose extras hold a path must
 * start the activity that path names. A lost connection must stop push and later resume it.
 * AppContext is initialised before each test. The second test polls while advancing the main
 * looper in half-second steps, because the reconnect waits run on that clock.
 */
package com.daltato.push.jpush

import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.select.AppContext
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.daltato.push.proxy.AppPushProxy
import com.daltato.share.PushConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JPushReceiverTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        AppContext.init(app)
    }

    @Test
    fun anOpenedNotificationOpensTheScreenItsPathNames() {
        // AppPushProxy is bound to PushConfig before the message is opened; with it, the path
        // below must lead to FeedbackCommitActivity.
        PushConfig.bindProxy(AppPushProxy)
        val message = NotificationMessage().apply {
            notificationExtras = """{"path":"bidding://bidding_app/user_center/feedback/commit?id=7"}"""
        }

        JPushReceiver().onNotifyMessageOpened(app, message)

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.daltato.bidding.ui.activity.FeedbackCommitActivity", started.component?.className)
        // The query parameter id=7 becomes the "id" string extra.
        assertEquals("7", started.getStringExtra("id"))
        assertEquals("1", started.getStringExtra("KEY_HANDLE_PUSH_OPEN"))
        // The receiver starts the activity from a Context that is not an Activity, which Android
        // allows only with FLAG_ACTIVITY_NEW_TASK set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun aDisconnectStopsAndResumesPushOnceAfterTheWait() {
        // a debug build also toasts each step, which must happen on the main thread
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE

        // false reports the connection as lost.
        JPushReceiver().onConnected(app, false)

        waitFor { JPushInterface.isPushStopped(app) }
        // The latest toast names the first reconnect attempt.
        assertEquals("尝试主动重连长连接，第1 次", ShadowToast.getTextOfLatestToast())
        waitFor { !JPushInterface.isPushStopped(app) }
    }

    /**
     * Fails with "timed out" if the condition is still false after 15 s of real time; each round
     * also moves looper time forward by 500 ms.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // the reconnect waits run on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            Thread.sleep(50)
        }
    }
}
