/*
 * Checks that PointerPerformer sends each event once to the log store URL read from the
 * Config_file preferences, with the event's name and properties as the logged fields. An ApiServer
 * receives the logs. Each emit is awaited by count before the next, so the order in server.logs
 * follows the emit order.
 */
package app.pointer

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.select.AppContext
import com.daltato.push.jpush.trackJPushActive
import event.PointEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.ApiServer

@RunWith(RobolectricTestRunner::class)
class PointerPerformerTest {

    @Test
    fun eachEmittedEventReachesTheLogStoreOnceWithItsNameAndProperties() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        AppContext.init(context)
        // Port 0 lets the system pick a free port; baseUrl then gives the address the preference
        // is built from.
        val server = ApiServer.start(0)
        try {
            // commit writes the preference synchronously, before the first event is emitted.
            context.getSharedPreferences("Config_file", Context.MODE_PRIVATE).edit()
                .putString("pointer_log_store", server.baseUrl() + "logstores/pointer/track").commit()

            // Must be logged under the name JPush-active with its fixed content text.
            trackJPushActive()
            awaitLogs(server, 1)
            PointerPerformer.instance.emitPointer(PointEvent("search").put("keyword", "bridge"))
            awaitLogs(server, 2)
            // a blank event_name property leaves the event's own name
            PointerPerformer.instance.emitPointer(PointEvent("share").put("event_name", " ").put("channel", "wechat"))
            awaitLogs(server, 3)

            assertEquals(
                listOf(
                    mapOf("event_name" to "JPush-active", "content" to "极光保活被触发了"),
                    mapOf("event_name" to "search", "keyword" to "bridge"),
                    mapOf("event_name" to "share", "channel" to "wechat")
                ),
                server.logs("pointer")
            )
        } finally {
            server.stop()
        }
    }

    /**
     * Waits up to 5 seconds for count logs, then 200 ms more, so a duplicate send would show up as
     * an extra entry in the final assertion.
     */
    private fun awaitLogs(server: ApiServer, count: Int) {
        val end = System.currentTimeMillis() + 5000
        while (server.logs("pointer").size < count && System.currentTimeMillis() < end) Thread.sleep(20)
        Thread.sleep(200)
    }
}
