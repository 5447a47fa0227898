/*
 * Drives the settings screen, where each row opens another page or web page, clears the cache,
 * dials support or logs out. Logout goes through a confirmation dialog to SettingViewModel.logout.
 * Its result arrives on the LiveData observed in initObserver and runs onLogoutSuccess, which
 * resets session state and closes the screen. The screen also closes on a posted
 * ModifyPasswordEvent or when AccountManageActivity returns RESULT_OK. Login state decides row
 * visibility: the account row is set once in init, and the logout row on every onResume.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.IntentBuilder
import app.ui.PreferenceDelegate
import api.BiddingCache
import app.event.ModifyPasswordEvent
import app.event.RefreshSubListEvent
import com.daltato.bidding.ui.activity.web.WebViewActivity
import cache.CacheManager
import com.base.util.dialog.CommonDialog
import bus.EventBus
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.ui.activity.login.ModifyPasswordActivity
import com.daltato.bidding.vm.SettingViewModel
import ext.clickWithLogin
import ext.gone
import ext.visibleOrInvisible
import app.device.AppInfo
import user.UserSession

class SettingActivity : BaseAppActivity<SettingViewModel, ViewDataBinding>() {


    /**
     * Request code passed to startActivityForResult for the account screen and checked again in
     * onActivityResult.
     */
    private val requestCode = 1
    private var selectedkeyWords: String by PreferenceDelegate("SELECT_KEY_WORDS", "")


    override fun initObserver() {
        vm.getLogoutResultLiveData().observe(this) {
            onLogoutSuccess(it)
        }
    }

    override fun init(bundle: Bundle?) {
        setTitle("设置")
        // The cache size shown is read once here. clearCache later overwrites it with a fixed zero
        // label instead of reading it again.
        findViewById<TextView>(R.id.tv_cache_size).text =
            CacheManager.getInstance().getCacheSize(baseActivity)
        // Held in composite alongside the screen's other subscriptions. Any ModifyPasswordEvent
        // finishes this screen.
        composite.add(
            EventBus.getDefault().toObservable(ModifyPasswordEvent::class.java)
                .subscribe {
                    closeOnEvent(it)
                }
        )
        // Hidden at first. onResume then sets it visible or invisible from the login state.
        findViewById<LinearLayout>(R.id.ll_logout).gone()
        // A null session and an isLogin of false both hide the account row.
        findViewById<LinearLayout>(R.id.ll_account).visibility =
            if (UserSession.getInstance()?.isLogin == true) View.VISIBLE else View.GONE
        bindClickListeners()
    }

    private fun closeOnEvent(event: ModifyPasswordEvent) {
        finish()
    }

    private fun bindClickListeners() {
        findViewById<LinearLayout>(R.id.ll_change_password).clickWithLogin {
            IntentBuilder.createFor(baseActivity, ModifyPasswordActivity::class.java)
                .startActivityFromContext()
        }
        findViewById<LinearLayout>(R.id.ll_about_us).setOnClickListener { openAboutUs(it) }
        findViewById<LinearLayout>(R.id.ll_authority).setOnClickListener { openAuthority(it) }
        findViewById<LinearLayout>(R.id.ll_privacy).setOnClickListener { openPrivacy(it) }
        findViewById<LinearLayout>(R.id.ll_service)
            .setOnClickListener { openServiceAgreement(it) }
        findViewById<LinearLayout>(R.id.ll_account).setOnClickListener { openAccountManage(it) }
        findViewById<LinearLayout>(R.id.ll_clear_cache).setOnClickListener { clearCache(it) }
        findViewById<LinearLayout>(R.id.ll_call_customer)
            .setOnClickListener { callCustomerService(it) }
        findViewById<LinearLayout>(R.id.ll_logout).clickWithLogin {
            showLogoutDialog()
        }
    }

    private fun openAboutUs(view: View) {
        IntentBuilder.createFor(baseActivity, AboutUsActivity::class.java)
            .startActivityFromContext()
    }

    private fun openAuthority(view: View) {
        AuthorityManageActivity.start(this)
    }

    private fun openPrivacy(view: View) {
        WebViewActivity.start(
            this,
            "http://links.example/privacy",
            "隐私政策"
        )
    }

    private fun openServiceAgreement(view: View) {
        WebViewActivity.start(
            this,
            "http://m.tender.example/h5page/service-root",
            "服务协议"
        )
    }

    private fun openAccountManage(view: View) {
        // Started for a result so that a RESULT_OK from the account screen also closes settings;
        // see onActivityResult.
        startActivityForResult(Intent(this, AccountManageActivity::class.java), requestCode)
    }

    private fun clearCache(view: View) {
        CacheManager.getInstance().clearCache(this)
        findViewById<TextView>(R.id.tv_cache_size).text = "0.0KB"
    }

    private fun callCustomerService(view: View) {
        // The dialed number is read from the tv_service_phone label, so it matches what the row
        // displays.
        AppInfo.callPhone(
            baseActivity,
            findViewById<TextView>(R.id.tv_service_phone).text.toString()
        )
    }

    private fun showLogoutDialog() {
        val confirmColor = ContextCompat.getColor(
            this@SettingActivity,
            R.color.dialog_text
        )
        val cancelColor = ContextCompat.getColor(
            this@SettingActivity,
            R.color.accent
        )
        CommonDialog.Builder(
            this, "提示", "是否确认退出登录？", confirmColor, "确定", cancelColor, "取消"
        )
            .setOnNegativeClickListener(LogoutDialogListener())
            .setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onConfirm(text: String) {
                    // This only starts the logout; the outcome comes back through the LiveData
                    // observed in initObserver.
                    vm.logout()
                }
            })
            .create()
            .showDialog(supportFragmentManager)
    }

    class LogoutDialogListener : CommonDialog.NegativeClickListener {
        override fun onCancel() {

        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on each resume so the row reflects a login or logout made on another
        // screen.
        findViewById<LinearLayout>(R.id.ll_logout).visibility =
            UserSession.getInstance()?.isLogin?.visibleOrInvisible()!!
    }


    private fun onLogoutSuccess(success: Boolean) {
        // Clears the session and the cached keyword selection and sets versionMissing before
        // posting RefreshSubListEvent(false), then closes the screen.
        Toast.makeText(this, "退出成功", Toast.LENGTH_SHORT).show()
        UserSession.getInstance()?.clear()
        BiddingCache.versionMissing = true
        BiddingCache.selectedKeywords.clear()
        EventBus.getDefault().post(RefreshSubListEvent(false))
        finish()
    }

    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        // Both the request code and RESULT_OK must match, so a cancelled account screen leaves
        // settings open.
        if (reqCode == requestCode && resultCode == Activity.RESULT_OK) {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }
}
