/*
 * Describes one exposable item with its times, upload flag and extra data; equality and hashing
 * use only id, so two tags with the same id match in sets and lists even when their other fields
 * differ.
 */
package com.daltato.pointer.exposure

import androidx.annotation.Keep

@Keep
data class ExposureTag(
    val id: String,
    val eventName: String,
    var startTime: Long = -1,
    var endTime: Long = -1,
    var isUpload: Boolean = false,
    var extData: Map<String, Any>? = null,
) {
    override fun equals(other: Any?): Boolean {
        other ?: return false
        return when (other === this) {
            true -> true
            else -> {
                when (other is ExposureTag) {
                    false -> false
                    else -> {
                        other.id == this.id
                    }
                }
            }
        }
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
