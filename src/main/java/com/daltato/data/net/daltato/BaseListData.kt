/*
 * Response wrapper that may deliver its items under any of three keys; getListData picks one of
 * them and returns null when none has items.
 */
package com.daltato.data.net.daltato

import androidx.annotation.Keep

@Keep
open class BaseListData<T>(
    var list: List<T>? = null,
    var lists: List<T>? = null,
    var data: List<T>? = null
) : BaseData() {
    open fun getListData(): List<T>? {
        return when {
            // Checks in the order list, lists, data: for example, an empty list and a lists of [a]
            // returns lists.
            !list.isNullOrEmpty() -> {
                list
            }
            !lists.isNullOrEmpty() -> {
                lists
            }
            !data.isNullOrEmpty() -> {
                data
            }
            else -> {
                null
            }
        }
    }

    override fun toString(): String {
        return "list = $list, lists = $lists, data = $data"
    }
}
