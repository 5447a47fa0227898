/*
 * Holds a banner record: banner text, id, link and integer type.
 */
package com.daltato.bidding.model.entity

data class BannerEntity(
    val banner: String,
    val id: Int,
    val link: String,
    val type: Int,
)
