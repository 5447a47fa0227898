/*
 * Checks UriRouter.openASync for one route that carries KEY_NEED_LOGIN=1. Logged out, it opens the
 * login screen with the full uri; logged in, it opens the routed screen with the query as extras;
 * an unknown path starts nothing. Each test begins with AppContext set up and the session cleared,
 * and started activities are read from Robolectric's shadow of the application.
 */
package app.router

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import app.select.AppContext
import com.daltato.bidding.model.entity.LoginDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserSession

@RunWith(RobolectricTestRunner::class)
class UriRouterTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * KEY_NEED_LOGIN=1 marks the route as needing login; from=push is an ordinary query item
     * expected back as an extra.
     */
    private val uri = "bidding://bidding_app/userCenter/Purchase?KEY_NEED_LOGIN=1&from=push"

    @Before
    fun setUp() {
        AppContext.init(app)
        UserSession.getInstance().clear()
    }

    @Test
    fun aRouteThatNeedsLoginOpensTheLoginPageWithTheUriWhileLoggedOut() {
        UriRouter.openASync(app, uri)

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.daltato.bidding.ui.activity.login.LoginActivity", started.component?.className)
        assertEquals(uri, started.getStringExtra("KEY_DATA"))
        // The start comes from an application context, not an activity, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    @Test
    fun aLoggedInUserReachesTheRoutedScreenWithTheQueryAsExtras() {
        // save sets loginData, so UserSession.isLogin is true when the router checks it.
        UserSession.getInstance().save(LoginDataEntity("tok", 1, "Bearer", user()))

        UriRouter.openASync(app, uri, isPush = true)

        val started = shadowOf(app).nextStartedActivity
        assertEquals("com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity", started.component?.className)
        assertEquals("push", started.getStringExtra("from"))
        // With isPush set, the uri handed on gains KEY_HANDLE_PUSH_OPEN=1 after its existing
        // query.
        assertEquals("$uri&KEY_HANDLE_PUSH_OPEN=1", started.getStringExtra("NTeRQWvye18AkPd6G"))
    }

    @Test
    fun anUnknownRouteOpensNothing() {
        // No activity must be started at all, not even the login screen.
        UriRouter.openASync(app, "bidding://bidding_app/no/such/page")
        assertNull(shadowOf(app).nextStartedActivity)
    }

    private fun user() = LoginDataEntity.User(
        null, 1, null, 0, "Ann", "13800138000", "",
        LoginDataEntity.User.UserInfo("", 0, 0, "", null, 0, "", "", 1, 0, "", 1), "u1"
    )
}
