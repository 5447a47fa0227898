package com.daltato.bidding.model.entity

import java.io.Serializable

/*****标讯案例******/
data class BiddingEntity(
    val area: String,//地址 编号
    val content: String,//内容
    val time: String,//时间
    val id: String,//id
    val status: String,// 招标状态 编号
    val status_txt: String,// 招标状态 文字
    val area_txt: String,// 地址文字
    val title: String,// 标题
    val uu_id: String// uu id
) : Serializable
