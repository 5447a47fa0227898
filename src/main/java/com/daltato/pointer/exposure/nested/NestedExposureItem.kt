/*
 * Pairs a ViewHolder with changeable top and bottom positions and a shown flag, which is false at
 * first.
 */
package com.daltato.pointer.exposure.nested

import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView

@Keep
class NestedExposureItem(
    val holder: RecyclerView.ViewHolder,
    var top: Int,
    var bottom: Int,
    var isShow: Boolean = false
)
