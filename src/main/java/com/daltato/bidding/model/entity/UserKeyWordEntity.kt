/*
 * Holds a user's keyword record as immutable data, with keywords, area ids and status ids as
 * lists.
 */
package com.daltato.bidding.model.entity

/**
 * Only version may be null.
 */
data class UserKeyWordEntity(
    val created_at: String,
    val end_time: String,
    val id: Int,
    val keyword: String,
    val keywords_arr: List<String>,
    val area_ids_arr: List<Int>,
    val status_ids_arr: List<Int>,
    val start_time: String,
    val `switch`: Int,
    val updated_at: String,
    val user_id: Int,
    val version: Int?
)
