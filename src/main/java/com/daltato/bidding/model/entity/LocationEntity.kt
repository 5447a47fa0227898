package com.daltato.bidding.model.entity

/**
 * 定位信息实体
 */
data class LocationEntity(val add: String,
                          val isSucess: Boolean = true)
