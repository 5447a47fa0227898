/*
 * Pairs an integer icon id with a title, both defaulted.
 */
package com.daltato.bidding.model.entity

class VipRightEntity(
    val iconId: Int = 0,
    val title: String = ""
)
