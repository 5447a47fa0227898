/*
 * Shows the signed-in user's profile on the "mine" tab and sends taps on its rows to other
 * screens. Each onResume fills the header from the login data stored in UserSession, or resets it
 * to a signed-out layout, and then asks the view model for fresh user info. When vm.user emits,
 * onUserUpdated saves the user back into the session and redraws the header through
 * refreshUserInfo. A separate ShareViewModel, registered on the first resume, loads invitation
 * content, which showShareDialog turns into a share dialog. Most rows are wired through
 * clickWithLogin; settings and the service phone use plain listeners.
 */
package com.daltato.bidding.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import app.ui.IntentBuilder
import com.daltato.bidding.MainActivity
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppFragment
import com.daltato.bidding.model.entity.LoginDataEntity
import com.daltato.bidding.model.entity.ShareInfo
import com.daltato.bidding.ui.activity.FeedbackCommitActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.ui.activity.purchase.PurchaseVipActivity
import com.daltato.bidding.ui.activity.usercenter.CollectActivity
import com.daltato.bidding.ui.activity.usercenter.InvitationActivity
import com.daltato.bidding.ui.activity.usercenter.LookRecordActivity
import com.daltato.bidding.ui.activity.usercenter.PersonInfoActivity
import com.daltato.bidding.ui.activity.usercenter.SettingActivity
import com.daltato.bidding.ui.fragment.dialog.share.ShareDialogFragmentX
import com.daltato.bidding.vm.ShareViewModel
import com.daltato.bidding.vm.UsercenterViewModel
import image.ImageLoader
import kotlinx.android.synthetic.main.fragment_user.*
import user.UserSession
import ext.clickWithLogin
import ext.gone
import ext.setOnClick
import ext.show
import api.BiddingCache

class UserCenterFragment : BaseAppFragment<UsercenterViewModel>() {
    /**
     * Built on first access with a plain constructor, apart from the base class's vm. onResume
     * hands it to initViewModel only on the first resume.
     */
    private val shareViewModel: ShareViewModel by lazy {
        ShareViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_user
    }

    @SuppressLint("ResourceAsColor")
    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initObserver() {
        // Each emission opens a new share dialog.
        shareViewModel.getInvitationContentLiveData().observe(this) {
            showShareDialog(it)
        }
        vm.user.observe(this) {
            onUserUpdated(it)
        }
    }

    private fun showShareDialog(bean: ShareInfo.ContentBean) {
        // One item serves qq, qqZone, wechat and moments, so all four targets get the same link,
        // title, description and image. Only the link comes from bean, and the description embeds
        // a random count from 1 to 10 inclusive, drawn again for each dialog.
        val infoItem = ShareInfo.ShareDataItem().apply {
            url = bean.link
            title = "工程项目抢先看，赚钱商机快一步"
            desc = "你有${(1..10).random()}位好友都在使用工程招标，快一起来赚钱"
            img = "http://cdn.share.example/images/sharelogo.png"
        }
        val shareInfo = ShareInfo().apply {
            setCopy_writing(listOf(bean))
            qq = infoItem
            qqZone = infoItem
            wechat = infoItem
            moments = infoItem
        }

        // The layout and share data are set before showDialog, so the dialog has its content when
        // it appears.
        ShareDialogFragmentX().apply {
            useCompactLayout()
            setShareInfo(shareInfo)
        }.showDialog(fragmentManager)
    }

    @SuppressLint("SetTextI18n")
    override fun onResume() {
        super.onResume()
        // Login state is read again on every resume. A missing session instance or a null
        // loginData both lead to the signed-out branch.
        if (UserSession.getInstance()?.loginData != null) {
            refreshUserInfo()
            // The header is first drawn from cached session data, then a refresh is requested; the
            // result returns through vm.user to onUserUpdated.
            vm.getUserInfoNoFinish()
        } else {
            tvNickName.text = "登录/注册"
            // While signed out, tapping the nickname opens login; refreshUserInfo clears this
            // listener once a user is present.
            tvNickName.setOnClickListener(this::onLoginClick)
            tvPhone.text = ""
            tvPhone.gone()
            cl_vip.show()
            iv_if_vip.setImageResource(R.mipmap.ic_no_vip)
            iv_if_vip.gone()
            iv_head.setImageResource(R.mipmap.earl_circle)
            ivInviteFriend.gone()
        }
        // Listeners, toolbar and the share view model are wired once per fragment instance;
        // isFirstLoad = false at the end keeps later resumes from attaching them again.
        if (isFirstLoad) {
            initViewModel(shareViewModel)
            setTitleColor(android.R.color.black)
            setToolbarColor(android.R.color.white)
            setTitle(R.string.mine)
            // The text is set once, on the first resume, while the dial handler reads
            // BiddingCache.service again at each tap.
            tvKeFuPhone.text = "客服电话：${BiddingCache.service?.servicePhone}"
            setToolbarNotBack()
            mainBottomV.setSelectPosition(3)
            // Tab selections reach MainActivity.selectTab only when the host is a MainActivity;
            // position 3 marks this tab.
            if (baseActivity is MainActivity) {
                mainBottomV.setOnSelectListener {
                    (baseActivity as MainActivity).selectTab(it)
                }
            }
            ll_user_data.clickWithLogin {
                PersonInfoActivity.start(baseActivity)
            }
            cl_vip.clickWithLogin {
                PurchaseVipActivity.start(baseActivity)
            }
            ivInviteFriend.clickWithLogin {
                shareViewModel.loadInvitationContent()
            }

            ll_invite.clickWithLogin {
                IntentBuilder.createFor(baseActivity, InvitationActivity::class.java)
                    .startActivityFromContext()
            }
            ll_my_collection.clickWithLogin {
                CollectActivity.start(baseActivity)
            }
            ll_history.clickWithLogin {
                LookRecordActivity.start(baseActivity)
            }
            ll_my_member.clickWithLogin {
                PurchaseVipActivity.start(baseActivity)
            }
            ll_feedback.clickWithLogin {
                FeedbackCommitActivity.start(baseActivity)
            }
            ll_setting.setOnClickListener(this::onSettingClick)
            tvKeFuPhone.setOnClick {
                IntentBuilder.create().dialPhone(baseActivity, BiddingCache.service?.servicePhone)
            }
            isFirstLoad = false
        }
    }



    //刷新页面数据
    private fun refreshUserInfo() {
        // Every field is read from UserSession, so the header shows whatever onUserUpdated saved
        // last.
        tvPhone.show()
        ImageLoader.load(
            baseActivity, UserSession.getInstance()?.loginData?.user?.headimgurl, R.mipmap.earl_circle, iv_head)
        tvNickName.text = UserSession.getInstance()?.loginData?.user?.nickname
        tvNickName.setOnClickListener(null)
        iv_if_vip.show()
        tvPhone.text = UserSession.getInstance()?.loginData?.user?.phone
        // Status 1 hides the VIP purchase block and shows the invite icon, and 0 does the reverse.
        // Any other value, or null, leaves those views as they were, although iv_if_vip has
        // already been made visible above.
        when (UserSession.getInstance()?.loginData?.user?.member_status) {
            0 -> {
                cl_vip.show()
                ivInviteFriend.gone()
                iv_if_vip.setImageResource(R.mipmap.ic_no_vip)
            }

            1 -> {
                cl_vip.gone()
                ivInviteFriend.show()
                iv_if_vip.setImageResource(R.mipmap.ic_yes_vip)
            }
        }
    }

    private fun onLoginClick(view: View) {
        IntentBuilder.createFor(baseActivity, LoginActivity::class.java).startActivityFromContext()
    }

    private fun onSettingClick(view: View) {
        IntentBuilder.createFor(baseActivity, SettingActivity::class.java).startActivityFromContext()
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }


    private fun onUserUpdated(user: LoginDataEntity.User) {
        // The user is saved first because refreshUserInfo reads from UserSession, not from this
        // argument.
        UserSession.getInstance()?.saveUser(user)
        refreshUserInfo()
    }

    fun setMainBottomPosition(postion: Int) {
        // When mainBottomV is null, for example before the view exists, the call does nothing.
        mainBottomV?.setSelectPosition(postion)
    }
}
