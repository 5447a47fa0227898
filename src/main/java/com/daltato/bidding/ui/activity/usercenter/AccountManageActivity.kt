/*
 * Lets the user sign out or open the account-cancellation screen. The logout row opens a
 * confirmation dialog, and confirming calls vm.logout(). The outcome comes back through the logout
 * LiveData observed in initObserver. handleLogoutResult then clears local session data, notifies
 * listeners, closes this screen and opens the login screen.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding

import app.ui.IntentBuilder

import com.base.util.dialog.CommonDialog
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.vm.SettingViewModel

import api.BiddingCache

import app.event.RefreshSubListEvent

import user.UserSession

import bus.EventBus

/**
 * 账号管理
 */
class AccountManageActivity: BaseAppActivity<SettingViewModel, ViewDataBinding>() {
    override fun initObserver() {
        vm.getLogoutResultLiveData().observe(this) {
            handleLogoutResult(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_account_manage
    }

    override fun init(savedInstanceState: Bundle?) {
        title = "账号管理"
        findViewById<LinearLayout>(R.id.ll_logoff).setOnClickListener {
            openLogoffPage(it)
        }
        findViewById<LinearLayout>(R.id.ll_logout).setOnClickListener {
            onLogoutClick(it)
        }
    }

    private fun onLogoutClick(view: View) {
        showLogoutDialog()
    }

    private fun showLogoutDialog() {
        val primaryTextColor = ContextCompat.getColor(this, R.color.dialog_text)
        val primaryColor = ContextCompat.getColor(this, R.color.accent)
        // Builder arguments in order: title, message, message color, positive label, positive
        // color, negative label.
        CommonDialog.Builder(
            this,
            "提示",
            "是否确认退出登录？",
            primaryTextColor,
            "确定",
            primaryColor,
            "取消",
        ).setOnNegativeClickListener(
            CancelCallback()
        ).setOnPositiveClickListener(
            object : CommonDialog.PositiveClickListener {
                override fun onConfirm(input: String) {
                    // This only starts the logout request; all local cleanup waits for the
                    // LiveData result.
                    vm.logout()
                }
            }
        ).create().showDialog(supportFragmentManager)
    }

    /**
     * The negative button adds no action of its own.
     */
    class CancelCallback : CommonDialog.NegativeClickListener {
        override fun onCancel() {
        }
    }

    private fun openLogoffPage(view: View) {
        val intent = Intent(this, LogoffActivity::class.java)
        startActivity(intent)
    }

    /**
     * Clears the session and the cached bidding state before posting the event, so subscribers
     * that react to it already see the logged-out state.
     */
    private fun handleLogoutResult(success: Boolean) {
        Toast.makeText(this@AccountManageActivity, "退出成功", Toast.LENGTH_SHORT).show()
        UserSession.getInstance()?.clear()
        // Resets BiddingCache so the flag and keywords from this session do not carry over to the
        // next login.
        BiddingCache.versionMissing = true
        BiddingCache.selectedKeywords.clear()
        // false is passed to every RefreshSubListEvent subscriber so other screens can reload
        // their subscription lists.
        EventBus.getDefault().post(RefreshSubListEvent(false))
        // RESULT_OK tells a caller that started this screen for a result that logout completed.
        setResult(Activity.RESULT_OK)
        finish()
        // baseActivity is the context for the login launch, which is started after finish() has
        // been requested on this screen.
        IntentBuilder.createFor(baseActivity, LoginActivity::class.java)
            .startActivityFromContext()
    }

}
