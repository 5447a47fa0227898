/*
 * Holds one page of BiddingInfo rows plus paging metadata; next_page_url is nullable and
 * prev_page_url is typed Any.
 */
package com.daltato.bidding.model.entity

data class HomeListDataEntity(
    val current_page: Int,
    val data: List<BiddingInfo>,
    val first_page_url: String,
    val from: Int,
    val last_page: Int,
    val last_page_url: String,
    val next_page_url: String?,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val to: Int,
    val total: Int
)
