/*
 * Wraps an API response (code, two possible message fields, error flag and payload) and exposes it
 * through OkCheckable.
 */
package com.daltato.data.net.media

import androidx.annotation.Keep
import app.resource.OkCheckable

@Keep
class MediaEntity<T>(
    private val code: Int,
    private val msg: String?,
    private val message: String?,
    private val error: Boolean,
    private val data: T?
) : OkCheckable<T> {

    /**
     *  获取错误信息
     */
    fun getMsg(): String {
        // Prefers msg, then message, and returns an empty string when both are null or empty.
        return if (!msg.isNullOrEmpty()) msg else if (!message.isNullOrEmpty()) message else ""
    }

    /**
     * 响应码
     */
    fun getCode(): String = code.toString()

    /**
     * 当前api返回的数据
     */
    override fun getData(): T? = data

    override fun isOK(): Boolean {
        return !error
    }
}
