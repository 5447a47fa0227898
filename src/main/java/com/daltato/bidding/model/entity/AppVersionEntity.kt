/*
 * Holds app version details as Serializable data; version_number defaults to zero.
 */
package com.daltato.bidding.model.entity

import java.io.Serializable

data class AppVersionEntity(
    val active: Int,
    val checking: Int,
    val desc: String,
    val must: Int,
    val package_path: String,
    val version_name: String,
    val version_number: Int = 0
) : Serializable
