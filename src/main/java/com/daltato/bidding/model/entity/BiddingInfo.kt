/*
 * Holds one bidding list row; is_look, start and length are mutable, and start and length default
 * to 0.
 */
package com.daltato.bidding.model.entity

data class BiddingInfo(
    val area_txt: String,
    val keywords: String?,
    val status: String,
    val status_txt: String,
    val time: String,
    val title: String,//标题
    val uu_id: String,
    var is_look: Boolean,
    var start: Int = 0,
    var length: Int = 0
)
