package com.daltato.bidding.model.entity

/**
 * describe：客服
 */

data class ServiceEntity(
    val servicePhone: String,
    val wechatNumber: String,
)
