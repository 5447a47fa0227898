package com.daltato.bidding.model.entity

import com.google.gson.annotations.SerializedName

/*****生成微信订单******/
class BuildWeChatOrderRespEntity(
    val appid:String = "",
    val partnerid:String = "",
    val noncestr:String = "",
    @SerializedName("package")
    val packagex:String = "",
    val sign:String = "",
    val total_fee:Int = 0,
    val signType:String = "",
    val prepayid: String = "",
    val timestamp:String = "",
    val order_expire_time:String = ""
)
