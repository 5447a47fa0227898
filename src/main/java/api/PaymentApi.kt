/*
 * Holds the membership payment calls: createOrder and createPayment post parameters through
 * RequestUtils.doPostForm, and getVipPrices reads a price list with doGet. Each call parses the
 * reply into a BaseEntity of its own entity type through a Gson TypeToken. The object keeps no
 * state, and every request value is sent as a string.
 */
package api

import com.google.gson.reflect.TypeToken
import com.daltato.bidding.base.BaseEntity
import com.daltato.bidding.model.entity.BuildWeChatOrderRespEntity
import com.daltato.bidding.model.entity.CreateOrderRespEntity
import com.daltato.bidding.model.entity.VipPriceEntity
import net.beldelix.RequestUtils

object PaymentApi {
    suspend fun createOrder(
        memberId: Int,
        paymentMethod: Int,
        orderSource: Int
    ): BaseEntity<CreateOrderRespEntity> {
        // The numeric ids are turned into decimal strings, so memberId 42 is sent as "42".
        val body = mapOf(
            "member_id" to memberId.toString(),
            "payment_method" to paymentMethod.toString(),
            "order_source" to orderSource.toString()
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/member/create-order",
            params = body,
            type = object : TypeToken<BaseEntity<CreateOrderRespEntity>>() {}.type
        )
    }

    /**
     * 调起支付
     *
     * 返回微信支付参
     */
    suspend fun createPayment(
        orderNo: String,
        option:String
    ): BaseEntity<BuildWeChatOrderRespEntity>{
        // Unlike createOrder, both values are already strings and go through unchanged.
        val body = mapOf(
            "order_no" to orderNo,
            "option" to option
        )
        return RequestUtils.doPostForm(
            url = "/api/v1/pay",
            params = body,
            type = object : TypeToken<BaseEntity<BuildWeChatOrderRespEntity>>() {}.type
        )
    }


    /**
     * No parameters are sent, and the reply is parsed as a list.
     */
    suspend fun getVipPrices(): BaseEntity<List<VipPriceEntity>> {
        return RequestUtils.doGet(
            url = "/api/v1/members",
            type = object : TypeToken<BaseEntity<List<VipPriceEntity>>>() {}.type
        )
    }
}
