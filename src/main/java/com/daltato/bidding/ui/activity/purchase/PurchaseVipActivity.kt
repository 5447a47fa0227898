/*
 * Shows the membership purchase screen, or sends a logged-out user to login and closes. The flow
 * is: the user is loaded, then the VIP price list is loaded, and the user picks a plan and pays.
 * Each user update sets isNotMember and then requests the price list, so the price observer can
 * decide whether the recommended plan becomes a banner. A tap on commit or the banner creates an
 * order; its order_no becomes a WeChat order, which is then paid. Payment results come back as
 * StatusMessage events, and a success reloads the user and closes the screen once that user
 * arrives.
 */
package com.daltato.bidding.ui.activity.purchase

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.event.RefreshBiddingDetailEvent
import app.event.StatusMessage
import app.ui.IntentBuilder
import app.ui.NumberFormatter
import app.ui.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.util.system.ScreenTool
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.databinding.ActivityPurchaseVipBinding
import com.daltato.bidding.model.entity.VipPriceEntity
import com.daltato.bidding.model.entity.VipRightEntity
import com.daltato.bidding.ui.activity.login.LoginActivity
import com.daltato.bidding.ui.adapter.PurchaseVipPriceAdapter
import com.daltato.bidding.ui.adapter.PurchaseVipRightsAdapter
import com.daltato.bidding.vm.AddKeyWordsViewModel
import com.daltato.bidding.vm.PurchaseVipViewModel
import com.daltato.bidding.vm.SelectIndustryViewModel
import com.daltato.bidding.vm.UsercenterViewModel
import image.ImageLoader
import ext.gone
import ext.isNotZero
import ext.show
import ext.visibleOrGone
import ext.visibleOrInvisible
import kotlinx.android.synthetic.main.activity_purchase_vip.*
import log.MessageToast
import user.UserSession
import bus.EventBus

/**
 * description: 购买会员页面
 */
@Route(path = "/userCenter/Purchase")
class PurchaseVipActivity : BaseAppActivity<PurchaseVipViewModel, ActivityPurchaseVipBinding>() {

    companion object {
        fun start(context: Activity) {
            IntentBuilder(context, PurchaseVipActivity::class.java).startActivityFromContext()
        }
    }

    /**
     * Set only by a successful payment event. The next user update finishes the screen, so closing
     * waits until the reloaded membership has been saved.
     */
    private var paymentSucceeded = false

    override fun getLayoutId(): Int = R.layout.activity_purchase_vip

    private val priceAdapter by lazy {
        PurchaseVipPriceAdapter()
    }

    /**
     * Six fixed rights built locally, not loaded from the server, shown four per row.
     */
    private val rightsAdapter by lazy {
        PurchaseVipRightsAdapter(
            arrayListOf(
                VipRightEntity(R.mipmap.ic_mycollection, "招标信息"),
                VipRightEntity(R.mipmap.ic_screen, "订阅关键词"),
                VipRightEntity(R.mipmap.ic_fullday, "全天推送"),
                VipRightEntity(R.mipmap.ic_servicel, "专属客服"),
                VipRightEntity(R.mipmap.ic_easy_search, "收藏招标"),
                VipRightEntity(R.mipmap.ic_control, "项目全程跟进")
            )
        )
    }


    /**
     * Only this view model is passed to initViewModel; the two below are used only to reload user
     * info after payment.
     */
    private val userCenterViewModel: UsercenterViewModel = UsercenterViewModel()

    private val addKeyWordsViewModel: AddKeyWordsViewModel = AddKeyWordsViewModel()

    private val selectIndustryViewModel: SelectIndustryViewModel = SelectIndustryViewModel()

    /**
     * 当前是否还未开通会员
     */
    private var isNotMember = true

    override fun init(savedInstanceState: Bundle?) {
        //未登录，跳转到登录页面
        if (!UserSession.getInstance()?.isLogin!!) {
            // The login screen opens and this one finishes; the return keeps the rest of init from
            // running on a closing screen.
            IntentBuilder.createFor(this, LoginActivity::class.java).startActivityFromContext()
            finish()
            return
        }
        initViewModel(userCenterViewModel)
        setToolbarColor(R.color.color_ffd455)
        StatusBarUtils.setDarkIconByRom(this, false)
        setTitle(R.string.member_title)
        setTitleTextColor(android.R.color.white)
        // Three plans per row.
        rvVipPrice.layoutManager = GridLayoutManager(this, 3)
        rvVipPrice.adapter = priceAdapter
        // Keeps a single selection: every plan is cleared, the tapped one is set, the grid is
        // redrawn, and the total and discount follow the tapped plan.
        priceAdapter.setOnItemClickListener { adapter, _, position ->
            priceAdapter.data.forEach {
                it.isSelect = false
            }
            priceAdapter.getItem(position).isSelect = true
            adapter.notifyDataSetChanged()
            showPrice(priceAdapter.getItem(position))
        }
        rvVipRights.layoutManager = GridLayoutManager(this, 4)
        // Two transparent horizontal dividers, 17dp and 12dp, only add space between the rows of
        // rights.
        rvVipRights.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT)
                .size(ScreenTool.dip2px(17.0f)).build()
        )
        rvVipRights.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).size(ScreenTool.dip2px(12.0f))
                .color(Color.TRANSPARENT).build()
        )
        rvVipRights.adapter = rightsAdapter
        // Starts the chain, because the user observer is what requests the price list.
        userCenterViewModel.getUserInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun initObserver() {
        super.initObserver()
        // Plans with a nonzero is_recommend never enter the grid; for a non-member such a plan
        // becomes the banner. Example: for a non-member, [A default, B recommended, C] selects A
        // and shows its price, shows B as the banner, and fills the grid with A and C. For a
        // member, B is dropped from both.
        vm.vipPriceList.observe(this) { list ->
            val datas: java.util.ArrayList<VipPriceEntity> = arrayListOf()
            var isAd = false
            list.forEach {
                // If several plans are defaults, each is marked selected and the last one's price
                // stays shown.
                it.isSelect = isNotZero(it.is_default)
                if (it.isSelect) {
                    showPrice(it)
                }
                if (isNotZero(it.is_recommend)) {
                    if (isNotMember) {
                        showAdBanner(true, it)
                        isAd = true
                    }
                } else {
                    // Once a banner has been shown, later plain plans do not hide it.
                    if (!isAd) {
                        showAdBanner(false, null)
                    }
                    datas.add(it)
                }
            }
            priceAdapter.setNewInstance(datas)
        }
        userCenterViewModel.user.observe(this) {

            ImageLoader.load(
                this,
                it.headimgurl,
                R.mipmap.ic_defalut_avatar,
                ivAvatar
            )
            tvName.text = it.nickname
            // Set before vm.getVipPriceList below, so the price observer sees the current
            // membership.
            isNotMember = it.member_info == null
            if (it.member_info == null) {
                tvStatus.text = "您还未开通工程招标会员"
            } else {
                tvStatus.text = "${it.member_info?.expire_at} 会员到期"
            }
            // A member_status of 1 picks the "next" tag here and the renewal title below.
            ivVipTag.setImageResource(
                if (it.member_status == 1) R.mipmap.ic_vip_tag_next else R.mipmap.ic_vip_tag
            )
            ivVipTag.visibility = visibleOrInvisible(true)
            tvCommit.text = if (isNotMember) "立即开通" else "会员续费"
            if (isNotMember) {
                cvAd.show()
            } else {
                cvAd.gone()
            }
            tvTitle1.text = if (it.member_status == 1) "续费会员" else "开通会员"
            // Saves the fetched user into the session, so screens that read the session see the
            // new membership.
            UserSession.getInstance()?.loginData?.user = it
            UserSession.getInstance()?.save()

            // The price list is reloaded on every user update, including the one after payment.
            vm.getVipPriceList()
            // After a payment the screen closes once the new membership is saved above.
            if (paymentSucceeded) finish()
        }
        /**
         * 获取到了订单
         */
        vm.createOrderData.observe(this) {
            // Ordering is two steps: the order_no from the created order is needed to build the
            // WeChat order.
            vm.buildWeChatOrder(it.order_no)
        }
        /**
         * 获取到了微信订单，调起微信付款
         */
        vm.wechatOrderData.observe(this) {
            vm.payWithWeChat(this, it)
        }
        // Code 0 means success, -1 failure with a message and -2 cancel; any other code is
        // ignored.
        composite.add(
            EventBus.getDefault().toObservable(StatusMessage::class.java).subscribe {
                //当前消息是支付的消息
                when (it.code) {
                    0 -> {
                        //支付成功
                        //重新加载用户信息
                        userCenterViewModel.getUserInfo()
                        // Other screens hold their own user info, so each one is asked to reload,
                        // and bidding detail is told to refresh; this screen closes when the
                        // reloaded user has arrived.
                        addKeyWordsViewModel.getUserInfo()
                        selectIndustryViewModel.fetchUserInfo()
                        EventBus.getDefault().post(RefreshBiddingDetailEvent(true))
                        // Only the flag is set here; finish() runs in the user observer when
                        // getUserInfo's result arrives.
                        paymentSucceeded = true
                        MessageToast(this).show("支付成功")
                    }
                    -1 -> {
                        // The failure text carries the event's msg appended.
                        vm.error("支付失败${it.msg}")
                    }
                    -2 -> {
                        MessageToast(this).show("支付取消")
                    }
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showPrice(vipPriceEntity: VipPriceEntity) {
        tvTotalPrice.text = "¥${vipPriceEntity.price}"
        // The discount is origin_price minus price as floats. Example: 398 and 298 give 100,
        // formatted by NumberFormatter.
        val off = vipPriceEntity.origin_price.toFloat() - vipPriceEntity.price.toFloat()
        tvAlreadyOffPrice.text = "已优惠:¥${NumberFormatter.formatNumber(off)}"
    }

    private fun showAdBanner(show: Boolean, vipPriceEntity: VipPriceEntity?) {
        // Adds 30dp of top padding while the banner is shown, and none when it is hidden.
        val padding = if (show) ScreenTool.dip2px(30.0f) else 0
        llOpenVipContainer.setPadding(0, padding, 0, 0)
        cvAd.visibility = visibleOrGone(show)
        vipPriceEntity?.let {
            ImageLoader.load(
                this,
                it.pic,
                0,
                ivVipAd
            )
            // The tag carries the banner's plan, so a tap on the banner orders that plan.
            ivVipAd.tag = vipPriceEntity
        }
    }

    fun viewClick(view: View) {
        when (view) {
            tvCommit -> {
                // Orders every selected plan. With the click rule that is one plan, and with none
                // selected nothing is sent.
                priceAdapter.data.forEach {
                    if (it.isSelect) {
                        vm.createOrder(it.id)
                    }
                }
            }
            ivVipAd -> {
                // With no plan tagged on the banner, a tap does nothing.
                if (ivVipAd.tag != null && ivVipAd.tag is VipPriceEntity) {
                    vm.createOrder((ivVipAd.tag as VipPriceEntity).id)
                }
            }
        }
    }
}
