/*
 * Shows the installed version name and lets the user check the server for a newer app version.
 * Tapping the check-version row calls vm.getAppVersion(). The answer arrives through
 * appVersionLiveData, which initObserver watches. handleVersionResult then compares version codes
 * and either opens the update dialog or reports that the app is current.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.databinding.ViewDataBinding

import com.base.application.BaseApplication
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.model.entity.AppVersionEntity
import com.daltato.bidding.ui.fragment.dialog.UpdateDialogFragment
import com.daltato.bidding.vm.HomeViewModel

import app.device.AppInfo

/**
 * 关于我们组件
 */
class AboutUsActivity: BaseAppActivity<HomeViewModel, ViewDataBinding>() {
    override fun initObserver() {
        // Bound to this activity's lifecycle, so results are delivered only while the screen is
        // active.
        vm.appVersionLiveData.observe(this) {
            handleVersionResult(it)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_about_us
    }
    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        title = "关于我们"
        setBlackBackIcon()
        setToolbarColor(android.R.color.white)
        setTitleTextColor(R.color.dialog_text)
        setupVersionCheck()
        // The name gets a "V" prefix, e.g. "1.2.0" is shown as "V1.2.0".
        findViewById<TextView>(R.id.tvVersion).text = "V" + AppInfo.getVersionName()
    }

    private fun setupVersionCheck() {
        findViewById<LinearLayout>(R.id.ll_check_version).setOnClickListener {
            checkVersion(it)
        }
    }

    private fun checkVersion(view: View) {
        vm.getAppVersion()
    }

    private fun handleVersionResult(version: AppVersionEntity?) {
        // A null result leaves the tip text and dialog untouched.
        if (version == null) return
        // Example: local code 12 against server version_number 13 gives 12 < 13, so the update
        // dialog opens and the tip reads "有新版本". A server value of 12 or lower gives "最新版本" and a
        // toast instead.
        if (AppInfo.getVersionCode(BaseApplication.getContext()) < version.version_number) {
            UpdateDialogFragment(version).showDialog(supportFragmentManager)
            findViewById<TextView>(R.id.tv_tips).text = "有新版本"
        } else {
            findViewById<TextView>(R.id.tv_tips).text = "最新版本"
            Toast.makeText(this,"已经是最新版本",Toast.LENGTH_SHORT).show()
        }
    }


}
