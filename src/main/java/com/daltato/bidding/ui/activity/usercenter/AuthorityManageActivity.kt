/*
 * Shows whether storage access is granted and offers two actions: a web page explaining file
 * storage and access permission, and a jump to the app's system settings. The status label is
 * computed once, in init. Tapping the label opens settings, where the user changes permissions
 * outside the app.
 */
package com.daltato.bidding.ui.activity.usercenter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.ViewDataBinding

import app.ui.PermissionHelper

import com.daltato.bidding.ui.activity.web.WebViewActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.vm.AuthorityManageViewModel

import permission.PermissionUtil

/**
 * 权限设置
 */
class AuthorityManageActivity: BaseAppActivity<AuthorityManageViewModel, ViewDataBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_authority_manage
    }

    override fun init(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tvFileBody2).setOnClickListener {
            openFileStorageWeb(it)
        }
        findViewById<TextView>(R.id.tvFileBody3).apply {
            // && binds tighter than ||, so this counts as granted when both external-storage
            // permissions are held, or when READ_MEDIA_IMAGES alone is held.
            val isGranted = PermissionUtil.isGranted(this@AuthorityManageActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    && PermissionUtil.isGranted(this@AuthorityManageActivity, android.Manifest.permission.READ_EXTERNAL_STORAGE)
                    || PermissionUtil.isGranted(this@AuthorityManageActivity, android.Manifest.permission.READ_MEDIA_IMAGES)
            // Because this is set only in init, the label reflects the permission state at the
            // time the screen was created.
            text = if (isGranted) "已开启>" else "去设置>"
        }
        title = "权限设置"
        findViewById<TextView>(R.id.tvFileBody3).setOnClickListener {
            openPermissionSettings(it)
        }
    }

    companion object Launcher{

        /**
         * Builds a plain explicit intent with no extras and starts it from the given context.
         */
        fun start(context:Context){
            val intent = Intent(context,AuthorityManageActivity::class.java)
            context.startActivity(intent)
        }
    }


    private fun openFileStorageWeb(view: View) {
        WebViewActivity.start(this,"http://m.tender.example/h5page/root", "文件存储和访问权限"
        )
    }


    private fun openPermissionSettings(view: View) {
        // Opens the system page for this app, where the user can grant or revoke permissions.
        PermissionHelper.openAppSettings(this)
    }
    override fun onResume() {
        super.onResume()
    }
}
