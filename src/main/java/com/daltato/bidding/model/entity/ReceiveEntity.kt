/*
 * Immutable data class holding a page of Data records, along with page links, counts and a start
 * and end time.
 */
package com.daltato.bidding.model.entity

data class ReceiveEntity(
    val current_page: Int,
    val data: List<Data>,
    val first_page_url: String,
    val from: Int,
    val invite_number: Int,
    val member_day: Int,
    val next_page_url: String?,
    val path: String,
    val per_page: Int,
    val prev_page_url: Any,
    val read_number: String,
    val start_time: String,
    val end_time: String,
    val to: Int
) {
    data class Data(
        val created_at: String,
        val desc: String,
        val member_status: Int,
        val member_status_txt: String,
        val nickname: String,
        val value: Int
    )
}
