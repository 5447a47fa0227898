/*
 * Response envelope with a head and a BaseData body, where success depends on both the head code
 * and the body's errcode.
 */
package com.daltato.data.net.daltato

import androidx.annotation.Keep
import app.resource.OkCheckable

@Keep
data class NetRequestInfo<T : BaseData>(
    val head: Head? = null,
    private val data: T? = null
) : OkCheckable<T> {


    fun getCode(): String {
        // The body's errcode wins over the head code, so a body error is reported even when head
        // says 200.
        return data?.errcode ?: head?.code ?: ""
    }

    fun getMsg(): String {
        return head?.msg ?: ""
    }

    override fun isOK(): Boolean {
        // For example, head code "200" with errcode "ok" passes, but the same head with errcode
        // "500" fails.
        return head?.code == "200" && data != null && (data.errcode.isNullOrEmpty() || data.errcode == "200" || "ok" == data.errcode)
    }

    override fun getData(): T? {
        return data
    }

    @Keep
    data class Head(val code: String? = null, val msg: String? = null)
}
