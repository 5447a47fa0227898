package com.daltato.bidding.model.entity

/**
 * 描述:推荐的订阅词语
 */

data class RecommendKeyWordsEntity(

    /**
     * 最多订阅个数
     */
    var mostSubscribeNum: Int,

    /**
     * 超出订阅个数描述
     */
    var overloadKeyWordsCountDesc: String? = "",
    var subscribeKeywords: List<SubscribeKeyword>
) {

    /**
     * data参数：
     * id：词语id
     * keyword：词名称
     */
    data class SubscribeKeyword(
        val id: Int,
        val keyword: String,
        val time: Int
    )
}
