/*
 * Holds one keyword string with its numeric id and time value.
 */
package com.daltato.bidding.model.entity

data class KeywordEntity(val id: Int,
                         val keyword: String,
                         val time: Int)
