package standin

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import api.BiddingApi
import api.UserApi
import app.net.client.HttpGlobalConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import user.UserSession
import java.time.Duration

/**
 * The stand-in [ApiServer] for one test class, as a class rule
 * (`@get:ClassRule @JvmStatic val standIn = StandIn()` in the companion object): starts the server
 * before the class and stops it after, points the app at it, logs in by code, and waits on the
 * main looper. [looperStep] is how far each wait moves the looper's clock (zero: runs what is due).
 */
class StandIn(private val looperStep: Duration = Duration.ZERO) : ExternalResource() {

    lateinit var server: ApiServer
        private set

    override fun before() {
        // Port 0 takes any free port; the URL comes from baseUrl().
        server = ApiServer.start(0)
    }

    override fun after() {
        server.stop()
    }

    /**
     * The base URL set at start is the process's first one, so a test points the app at the
     * stand-in the way a debug build's environment switch does; [clearSession] also logs out.
     * Starting an activity that nothing declares throws, as on a device.
     */
    fun pointAppAtIt(clearSession: Boolean = false) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        // as on a device, a screen the manifest does not declare is refused
        shadowOf(app).checkActivities(true)
        HttpGlobalConfig.changeBaseUrl(server.baseUrl())
        if (clearSession) UserSession.getInstance().clear()
    }

    /** Logs in by verification code and keeps the session as LoginViewModel does. */
    fun logIn(phone: String) = runBlocking {
        // Code 0 is success; the server issues the code this call asks for.
        assertEquals(0, BiddingApi.sendVerifyCode(phone, "login").code)
        // The server keeps the last code sent to the phone, so sendVerifyCode must come first.
        val entity = UserApi.login(phone, "", server.lastCode(phone), "")
        assertEquals(entity.message, 0, entity.code)
        UserSession.getInstance().save(entity.data)
        // Later requests carry the token; without the header they go unauthenticated.
        HttpGlobalConfig.addHeader("Authorization", "Bearer ${UserSession.getInstance().token}")
    }

    /** Runs the main looper until [condition] holds, for up to 10 s, then asserts it. */
    fun waitFor(condition: () -> Boolean) {
        // The deadline is wall-clock time, not looper time.
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            if (looperStep.isZero) shadowOf(Looper.getMainLooper()).idle()
            else shadowOf(Looper.getMainLooper()).idleFor(looperStep)
            // Gives background threads, such as network calls, time between looper passes.
            Thread.sleep(10)
        }
        // Checked once more so a timeout fails as an assertion.
        assertTrue(condition())
    }
}
