/*
 * Pairs a name with an integer type for a bid option.
 */
package com.daltato.bidding.model.entity

data class BidOptions(
    val name: String,
    val type: Int
)
