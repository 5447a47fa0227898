/*
 * Describes a purchasable VIP plan: titles, prices held as strings, a month count and a picture.
 */
package com.daltato.bidding.model.entity

/**
 * Every field has a default, so it can be built with no arguments.
 */
class VipPriceEntity(
    val id: Int = 0,
    val title: String = "",//标题
    val subtitle: String = "",//副标题
    val price: String = "",//开通价格
    val origin_price: String = "",//原价
    val month: Int = 0,//几个月
    val is_recommend: Int = 0,
    val is_default: Int = 0,
    val pic: String = ""
) : BaseSelectEntity()
