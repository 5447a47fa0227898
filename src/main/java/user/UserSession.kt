package user

import android.content.Context
import android.content.SharedPreferences
import app.net.client.HttpGlobalConfig
import app.select.AppContext
import com.daltato.bidding.model.entity.LoginDataEntity
import com.google.gson.Gson

/**
 * The logged-in user's session. The login data is kept in memory and written to
 * SharedPreferences by save, so it is read back after a restart; clear and logout remove it.
 */
class UserSession(private val prefs: SharedPreferences) {

    /** The stored login, or null when logged out; edit it in place and call save() to keep it. */
    var loginData: LoginDataEntity? = prefs.getString(KEY_LOGIN_DATA, null)?.let {
        // A stored value that Gson cannot parse throws here, while the session is being built.
        gson.fromJson(it, LoginDataEntity::class.java)
    }
        /**
         * Set only by save(loginData) and clear. saveUser changes it in place.
         */
        private set

    val isLogin: Boolean
        get() = loginData != null

    val token: String?
        get() = loginData?.access_token

    fun getUser(): LoginDataEntity.User? = loginData?.user

    fun save(loginData: LoginDataEntity) {
        this.loginData = loginData
        save()
    }

    fun saveUser(user: LoginDataEntity.User) {
        // When logged out, the user is dropped, and save() writes null, which removes the key.
        loginData?.user = user
        save()
    }

    fun save() {
        // apply() writes in the background, but memory is current at once.
        prefs.edit().putString(KEY_LOGIN_DATA, loginData?.let { gson.toJson(it) }).apply()
    }

    fun clear() {
        loginData = null
        // The token header is dropped too, so requests after clear go out without it.
        HttpGlobalConfig.removeHeader("Authorization")
        prefs.edit().remove(KEY_LOGIN_DATA).apply()
    }

    fun logout() = clear()

    companion object {
        private const val PREFS_NAME = "user_session"
        private const val KEY_LOGIN_DATA = "login_data"
        private val gson = Gson()
        private var current: UserSession? = null

        // Synchronized so that two threads cannot each build a session over the same file.
        @JvmStatic
        @Synchronized
        fun getInstance(): UserSession = current
            ?: UserSession(AppContext.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE))
                .also { current = it }
    }
}
