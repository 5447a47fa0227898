package app.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.log.Logger
import app.login.LoginNavigator
import user.UserSession

/**
 * Opens the screen registered for a route path (the paths of the screens' @Route annotations),
 * with the params as string extras. A route that needs login opens the login page instead while
 * logged out, handing it the path to come back to.
 */
class RouteManager(private val path: String, private val needLogin: Boolean) {

    private val params = LinkedHashMap<String, String?>()

    fun putParam(key: String, value: String?): RouteManager {
        // A later value for the same key replaces the earlier one; keys keep insertion order.
        params[key] = value
        return this
    }

    fun navigate(context: Context) {
        // The login page gets only the path; params put on this manager are not passed on.
        if (needLogin && !UserSession.getInstance().isLogin) {
            LoginNavigator.openLoginPage(context, path)
            return
        }
        // Only paths listed in ROUTES open; an unknown path is logged and nothing starts.
        val className = ROUTES[path]
        if (className == null) {
            Logger.e("no screen for route $path")
            return
        }
        val intent = Intent().setClassName(context, className)
        // A null value is put as a null String extra.
        params.forEach { intent.putExtra(it.key, it.value) }
        // Starting an activity from a context that is not an Activity requires a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    companion object {
        private val ROUTES = mapOf(
            "/login/login_page" to "com.daltato.bidding.ui.activity.login.LoginActivity",
            "/userCenter/Purchase" to "com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity",
            "/user_center/feedback/commit" to "com.daltato.bidding.ui.activity.FeedbackCommitActivity"
        )
    }
}
