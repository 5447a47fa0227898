/*
 * Runs a VIP purchase in stages: the price list, then order creation, then WeChat payment
 * parameters. Each stage is fetched on an IO coroutine and published to its own LiveData for the
 * UI to observe. payWithWeChat takes a BuildWeChatOrderRespEntity, the type that wechatOrderData
 * publishes, and passes it to the WeChat SDK. The class keeps no other state, so the UI decides
 * when to move to the next stage.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.PaymentApi
import pay.WeChatPayHelper
import com.base.base.BaseActivity
import com.tencent.mm.opensdk.modelpay.PayReq
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.model.entity.BuildWeChatOrderRespEntity
import com.daltato.bidding.model.entity.CreateOrderRespEntity
import com.daltato.bidding.model.entity.VipPriceEntity

class PurchaseVipViewModel : BaseAppViewModel() {
    val vipPriceList: MutableLiveData<List<VipPriceEntity>> = MutableLiveData()
    val createOrderData = MutableLiveData<CreateOrderRespEntity>()
    val wechatOrderData = MutableLiveData<BuildWeChatOrderRespEntity>()

    fun getVipPriceList() {
        launchOnIO {
            PaymentApi.getVipPrices().handleBaseEntityToUI {
                // Null results are skipped, so observers keep the previous list. createOrder does
                // the same, but buildWeChatOrder posts null.
                if (it != null) {
                    vipPriceList.value = it
                }
            }
        }
    }

    fun createOrder(orderId: Int) {
        launchOnIO {
            PaymentApi.createOrder(orderId, 1, 1).handleBaseEntityToUI {
                if (it != null) {
                    createOrderData.value = it
                }
            }
        }
    }

    fun buildWeChatOrder(orderNo: String) {
        launchOnIO {
            PaymentApi.createPayment(orderNo, "APP").handleBaseEntityToUI {
                wechatOrderData.value = it
            }
        }
    }

    /**
     * Runs on the caller's thread with no coroutine. It copies wxOrder's fields one to one into a
     * PayReq and passes that to a WeChatPayHelper built on the given activity.
     */
    fun payWithWeChat(act: BaseActivity, wxOrder: BuildWeChatOrderRespEntity) {
        val req = PayReq()
        req.appId = wxOrder.appid
        req.partnerId = wxOrder.partnerid
        req.prepayId = wxOrder.prepayid
        req.nonceStr = wxOrder.noncestr
        req.timeStamp = wxOrder.timestamp
        req.packageValue = wxOrder.packagex
        req.sign = wxOrder.sign

        val payHelper = WeChatPayHelper(act)
        payHelper.pay(req)
    }
}
