/*
 * Extension helpers for views, numbers, logging, push setup and colored text, several of them
 * mirrored by @JvmName top-level functions so Java can call them statically. Clicks pass through
 * ThrottledClickListener, and clickWithLogin decides at click time between running the action and
 * opening LoginActivity.
 */
package ext

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.lifecycle.MutableLiveData
import api.BiddingCache
import app.ui.IntentBuilder
import app.ui.SpanUtils
import com.base.widget.ThrottledClickListener
import com.daltato.bidding.model.entity.LocationEntity
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.share.PushConfig
import com.daltato.push.proxy.AppPushProxy
import app.log.Logger
import user.UserSession

// 辅助扩展方法

// View 可见性
// 不可见
fun View.invisible() { visibility = View.INVISIBLE }
// 隐藏
fun View.gone() { visibility = View.GONE }
// 显示
fun View.show() { visibility = View.VISIBLE }
fun View.visible() = show()
@JvmName("goneView") fun gone(view: View) = view.gone()
@JvmName("showView") fun show(view: View) = view.show()

/**
 * The result can be assigned straight to View.visibility, for example view.visibility =
 * hasItems.visibleOrGone().
 */
fun Boolean.visibleOrGone() = if (this) View.VISIBLE else View.GONE

fun Boolean.visibleOrInvisible() = if (this) View.VISIBLE else View.INVISIBLE
@JvmName("visibleOrGoneOf") fun visibleOrGone(visible: Boolean) = visible.visibleOrGone()
@JvmName("visibleOrInvisibleOf") fun visibleOrInvisible(visible: Boolean) = visible.visibleOrInvisible()

// 非0 值
fun Number.isNotZero() = toDouble() != 0.0
@JvmName("isNotZeroOf") fun isNotZero(number: Number) = number.isNotZero()

// 点击，带登录判断
fun View.clickWithLogin(extra: String? = "", click: (() -> Unit)) = setOnClick {
    // Login state is checked on each click rather than at setup, so logging in later takes effect
    // without rebinding the listener.
    if (UserSession.getInstance().isLogin) {
        click()
    } else {
        IntentBuilder
                .createFor(context, LoginActivity::class.java)
                .apply {
                    // The extra is forwarded under KEY_DATA only when it is non-empty; both the
                    // default empty string and null open the login screen without it.
                    if (!extra.isNullOrEmpty())
                        putExtra("KEY_DATA", extra)
                }
                .startActivityFromContext()
    }
}

// 点击
fun View.setOnClick(click: (View) -> Unit) {
    setOnClickListener(ThrottledClickListener { click(it) })
}
// Log
// 打印Log
fun String.logError(tag: String = "bidding") = Log.e(tag, this)
fun logError(msg: String) = msg.logError()

// 位置监听，目前为空实现
fun Context.observeLocation(location: MutableLiveData<LocationEntity>) {
}

/**
 * A process-wide flag, set before any initialization work, so repeated initPush calls from any
 * activity return early, even if initialization then throws.
 */
private var pushInitialized = false

// 极光推送
fun Activity.initPush() {
    if (pushInitialized) return
    pushInitialized = true
    PushConfig.bindProxy(AppPushProxy)
    PushConfig.initPushBadge(mBadgeClassName = "com.daltato.bidding.ui.activity.LaunchActivity")
    PushConfig.initJPush(this, "YOUR_JPUSH_APP_KEY") {
        Logger.log("极光推送注册Registration ID：$it")
        BiddingCache.registrationId.value = it
    }
}

fun String.colorText(color: String) = SpannableString(this).apply {
    // The span covers the whole string, from 0 to length; Color.parseColor throws
    // IllegalArgumentException on a malformed color string.
    SpanUtils.applyForegroundColor(this, Color.parseColor(color), 0, length)
}

@JvmName("colorTextOf") fun colorText(text: String, color: String) = text.colorText(color)
