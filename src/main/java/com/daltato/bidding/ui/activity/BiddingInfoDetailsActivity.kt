/*
 * Shows one bidding item's details, with a collect toggle, a share action and a gate for viewing
 * more. init reads the item id from the "KEY_DATA" extra, requests the info, wires the buttons and
 * subscribes to RefreshBiddingDetailEvent. initObserver turns each details result into bound data,
 * toggle state and the show-all prompt, and turns each collect result into toggle text and a
 * toast. A refresh event sets needsMemberCheck before reloading, so a "not_member" reply opens the
 * membership dialog once without a tap. Links tapped inside the page leave the WebView through an
 * ACTION_VIEW intent.
 */
package com.daltato.bidding.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.core.content.ContextCompat
import bus.EventBus
import com.base.util.dialog.CommonDialog
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.databinding.ActivityBiddingInfoDetailsBinding
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.fragment.dialog.ShareDialogFragment
import com.daltato.bidding.vm.BiddingInfoDetailsViewModel
import app.event.RefreshBiddingDetailEvent
import ext.clickWithLogin
import ext.gone
import ext.show
import kotlinx.android.synthetic.main.activity_bidding_info_details.*
import app.ui.ScreenAdapter
import app.ui.IntentBuilder
import util.WebViewHelper

class BiddingInfoDetailsActivity : BaseAppActivity<BiddingInfoDetailsViewModel, ActivityBiddingInfoDetailsBinding>() {

    // Set by the event below so the reloaded details may prompt for membership once
    private var needsMemberCheck = false

    override fun getLayoutId(): Int {
        return R.layout.activity_bidding_info_details
    }

    /**
     * The WebView is configured before the first request, so content bound from the result renders
     * with the custom client in place.
     */
    override fun init(bundle: Bundle?) {
        setBackIcon(R.drawable.svg_back_black)
        setToolbarColor(R.color.white)
        setTitle(R.string.select_industry)
        setTitleTextColor(R.color.title_text_dark)
        setTitle("详情")

        WebViewHelper.setup(webView, true)
        setupWebView()

        // Read under the same key that launch writes; a missing extra leaves it null.
        vm.infoId = intent?.getStringExtra("KEY_DATA")
        vm.getInfo()

        // The action sent follows the toggle's current state: selected sends "cancel", unselected
        // sends "confirm", the same two strings handled by the collectResult observer.
        itvCollect.clickWithLogin {
            if (itvCollect.isSelect()) {
                vm.collect(bd?.data?.id.toString(), "cancel")
            } else {
                vm.collect(bd?.data?.id.toString(), "confirm")
            }
        }

        itvShare.clickWithLogin {
            // Nothing is shared until the details have loaded.
            bd?.data?.let {
                val shareDialogFragment = ShareDialogFragment(it)
                shareDialogFragment.showDialog(supportFragmentManager)
            }
        }

        // Each refresh event reloads the details with the flag raised, so the observer can prompt
        // for membership once.
        composite.add(
                EventBus.getDefault().toObservable(RefreshBiddingDetailEvent::class.java)
                        .subscribe {
                            needsMemberCheck = true
                            vm.getInfo()
                        }
        )
    }

    override fun initObserver() {
        vm.details.observe(this) {
            bd?.data = it.detail
            itvCollect.setSelect(it.is_favorites)
            itvCollect.setTextString(if (itvCollect.isSelect()) "已收藏" else "收藏")

            // Hidden on every result and shown again only when a type is present, so a reload
            // without a type removes the prompt.
            tvShowAll.gone()
            it.type?.let { type ->
                tvShowAll.show()
                // The flag is cleared before the dialog opens. Example: event, then a "not_member"
                // reply, shows the dialog once; a later plain "not_member" reload does not.
                if (type == "not_member" && needsMemberCheck) {
                    needsMemberCheck = false
                    showMemberDialog()
                }
                // The listener is replaced on each result, so it always acts on the latest type;
                // any type other than these two makes the tap do nothing.
                tvShowAll.setOnClickListener {
                    if (type == "no_login") {
                        IntentBuilder.createFor(this, LoginActivity::class.java)
                                .startActivityFromContext()
                    } else if (type == "not_member") {
                        showMemberDialog()
                    }
                }
            }
        }
        // Only the two action strings change the toggle; any other value is ignored.
        vm.collectResult.observe(this) {
            when (it) {
                "confirm" -> {
                    itvCollect.setSelect(true)
                    itvCollect.setTextString("已收藏")
                    Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show()
                }
                "cancel" -> {
                    itvCollect.setSelect(false)
                    itvCollect.setTextString("收藏")
                    Toast.makeText(this, "取消收藏成功", Toast.LENGTH_SHORT).show()
                }
                else -> {
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Runs ahead of super.onCreate, so the adaptation is in place before any of the base
        // class's creation work.
        ScreenAdapter.adaptActivity(this)
        super.onCreate(bundle)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Destroyed after the superclass call, once the window is gone.
        webView.destroy()
    }

    private fun setupWebView() {
        webView.webViewClient = object : WebViewClient() {
            // Every URL the page navigates to goes to an ACTION_VIEW intent, and returning true
            // keeps the WebView from loading it itself. A failure to start is only printed.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    IntentBuilder.create().setData(Uri.parse(url)).setAction(Intent.ACTION_VIEW).startActivityWithAnim(baseActivity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return true
            }
        }
    }

    /**
     * The positive button opens PurchaseVipActivity; the negative one uses CancelDialogListener,
     * whose handler has an empty body.
     */
    private fun showMemberDialog() {
        val rightColor = ContextCompat.getColor(this, R.color.dialog_text)
        val cancelColor = ContextCompat.getColor(this, R.color.accent)
        CommonDialog.Builder(this,
                "提示",
                "成为会员可免费查看更多信息",
                rightColor,
                "开通会员",
                cancelColor,
                "取消"
        )
                .setOnNegativeClickListener(CancelDialogListener())
                .setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                    override fun onConfirm(context: String) {
                        PurchaseVipActivity.start(baseActivity)
                    }
                })
                .create()
                .showDialog(supportFragmentManager)
    }

    companion object {

        /**
         * Puts the id under "KEY_DATA", the key init reads; a null id is passed through as is.
         */
        fun launch(activity: Activity, biddingId: String?) {
            IntentBuilder.createFor(activity, BiddingInfoDetailsActivity::class.java)
                    .putExtra("KEY_DATA", biddingId)
                    .startActivityFromContext()
        }
    }

    class CancelDialogListener : CommonDialog.NegativeClickListener {

        override fun onCancel() {
        }
    }
}
