package com.daltato.bidding.model.entity

/*****生成订单******/
class CreateOrderRespEntity(
    val order_no:String = "",
    val title:String = ""
)
