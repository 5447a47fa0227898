/*
 * Checks that UserSession keeps a login in the "user_session" preferences. A new instance over the
 * same preferences sees what an earlier one saved, and logout clears it for later instances too.
 * Edits to the loaded user stay in memory until `save` or `saveUser` writes them.
 */
package user

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.daltato.bidding.model.entity.LoginDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserSessionTest {

    /**
     * Each call opens the same named preferences, so a fresh UserSession over them stands in for
     * an app restart.
     */
    private fun prefs() = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("user_session", Context.MODE_PRIVATE)

    /**
     * Only the nickname varies between users; the id 7 and the other fields stay fixed.
     */
    private fun user(nickname: String) = LoginDataEntity.User(
        null, 7, null, 0, nickname, "13800138000", "2024-01-01",
        LoginDataEntity.User.UserInfo("", 0, 0, "", null, 0, "", "", 1, 0, "", 7), "u7"
    )

    @Test
    fun aLoginSurvivesARestartAndLogoutClearsIt() {
        UserSession(prefs()).save(LoginDataEntity("tok-1", 3600, "Bearer", user("Ann")))

        val afterRestart = UserSession(prefs())
        assertTrue(afterRestart.isLogin)
        assertEquals("tok-1", afterRestart.token)
        assertEquals("Ann", afterRestart.getUser()?.nickname)

        afterRestart.logout()
        assertFalse(afterRestart.isLogin)
        val afterLogout = UserSession(prefs())
        assertFalse(afterLogout.isLogin)
        assertNull(afterLogout.token)
    }

    @Test
    fun anEditedUserIsKeptOnlyOnceSaved() {
        val session = UserSession(prefs())
        session.save(LoginDataEntity("tok-2", 3600, "Bearer", user("Ann")))

        // The change is made only to the in-memory object, so a fresh instance still reads "Ann"
        // from the stored copy.
        session.loginData?.user?.nickname = "Bob"
        assertEquals("Ann", UserSession(prefs()).getUser()?.nickname)
        // `save` with no argument writes the edited login data, after which "Bob" is read back.
        session.save()
        assertEquals("Bob", UserSession(prefs()).getUser()?.nickname)

        // `saveUser` replaces just the stored user, without building a new LoginDataEntity.
        session.saveUser(user("Cy"))
        assertEquals("Cy", UserSession(prefs()).getUser()?.nickname)
    }
}
