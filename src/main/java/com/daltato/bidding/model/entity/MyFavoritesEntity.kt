/*
 * Plain value holder for a list of favorite entries plus link and paging fields, grouped into
 * nested Data, Links and Meta types.
 */
package com.daltato.bidding.model.entity

/**
 * This outer class is not a data class, so equality and toString come from Any and do not compare
 * field values.
 */
class MyFavoritesEntity(
    val code: Int,
    val data: List<Data>,
    val links: Links,
    val message: String,
    val meta: Meta
) {
    data class Data(
        val areaName: String,
        val keywords: Any,
        val status: String,
        val time: String,
        val title: String,
        val uu_id: Int
    )

    data class Links(
        val first: String,
        val last: String,
        val next: Any,
        val prev: Any
    )

    data class Meta(
        val current_page: Int,
        val from: Int,
        val last_page: Int,
        val path: String,
        val per_page: Int,
        val to: Int,
        val total: Int
    )
}
