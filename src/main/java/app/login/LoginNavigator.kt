/*
 * Opens the login page through RouteManager, passing the caller's enterFrom value under the
 * KEY_DATA parameter.
 */
package app.login

import android.content.Context
import app.router.RouteManager

object LoginNavigator {

    /**
     * 打开登录页面
     */
    fun openLoginPage(
        context: Context,
        enterFrom: String?
    ) {
        RouteManager("/login/login_page", false)
            .putParam("KEY_DATA", enterFrom)
            .navigate(context)
    }
}
