/*
 * Bundles a topic, a source, tags that default to empty, and log records as string maps.
 */
package com.daltato.pointer.ali

import androidx.annotation.Keep

@Keep
data class AliYunData(
    val __topic__: String,
    val __source__: String,
    val __tags__: Map<String, String> = mutableMapOf(),
    val __logs__: List<Map<String, String>>,
)
