package com.daltato.bidding.model.entity

/**
 * 初始化获取服务端配置
 */
data class InitConfigEntity (
    val area: List<AreaEntity>,
    val classify: List<IndustryEntity>,
    val keyword: List<KeywordEntity>,
    val messageStatus:List<BiddingTypeInfo>,
    val address: AddressEntity?,
)
