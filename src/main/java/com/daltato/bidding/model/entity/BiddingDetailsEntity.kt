/*
 * Wraps a BiddingEntity detail with a mutable favorites flag and an optional type.
 */
package com.daltato.bidding.model.entity

data class BiddingDetailsEntity(
    val detail: BiddingEntity,
    var is_favorites: Boolean,
    val type: String?,
)
