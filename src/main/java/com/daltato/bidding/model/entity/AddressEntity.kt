/*
 * Pairs an optional province and city area, both null by default.
 */
package com.daltato.bidding.model.entity

data class AddressEntity(
    val province: AreaEntity? = null,
    val city: AreaEntity? = null
)
