/*
 * Opens an in-app route from a URI string by parsing its path and query parameters. If the URI
 * asks for login and the session is logged out, it opens the login page instead. Otherwise it
 * hands the path and every parameter to a RouteManager and navigates. Any exception is logged and
 * swallowed, so a bad URI does nothing. buildRouterUri produces URIs that openASync reads back,
 * including the login marker.
 */
package app.router

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import app.login.LoginNavigator
import app.log.Logger
import user.UserSession

object UriRouter {

    fun openASync(context: Context, uriString: String, isPush: Boolean = false) {
        var newUri = uriString
        try {
            if (isPush) {
                newUri = if (uriString.contains("?")) {
                    "$uriString&KEY_HANDLE_PUSH_OPEN=1"
                } else {
                    "$uriString?KEY_HANDLE_PUSH_OPEN=1"
                }
            }
            val uri = Uri.parse(newUri)
            val routerPath = uri.path ?: ""
            val extras = parseQueryParams(uri)
            if (TextUtils.equals(extras["KEY_NEED_LOGIN"], "1")) {
                val userSession = UserSession.getInstance()
                // A null session skips the login check and routes directly.
                if (userSession != null && !userSession.isLogin) {
                    LoginNavigator.openLoginPage(context, newUri)

                    return
                }
            }

            Logger.log("routerPath====>$routerPath")
            val routeManager = RouteManager(routerPath, false)
            extras.forEach { routeManager.putParam(it.key, it.value) }

            if (isPush) {
                routeManager.putParam("NTeRQWvye18AkPd6G", newUri)
            }

            routeManager.navigate(context)
        } catch (e: java.lang.Exception) {
            Logger.log("HandleUriException:${e.message}")
        }
    }

    fun parseQueryParams(uri: Uri): Map<String, String> {
        val params = linkedMapOf<String, String>()

        // Empty names are dropped, and a repeated name keeps only its first value.
        for (name in uri.queryParameterNames.orEmpty()) {
            val value = uri.getQueryParameter(name)
            if (!name.isNullOrEmpty()) {
                params[name] = value!!
            }
        }

        return params
    }

    /**
     * 构建路由uri
     */
    fun buildRouterUri(routerPath: String, needLogin: Boolean = false): String {
        return if (needLogin)
            "bidding://bidding_app" + routerPath + "?KEY_NEED_LOGIN=1"
        else
            "bidding://bidding_app" + routerPath
    }
}
