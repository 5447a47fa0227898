/*
 * Response envelope used through OkCheckable, where success is decided only by the error flag and
 * the numeric code is never consulted.
 */
package com.daltato.data.net.daltato

import androidx.annotation.Keep
import app.resource.OkCheckable

@Keep
data class JavaNetEntity<T>(
    private val code: Int,
    private val msg: String?,
    private val message: String?,
    private val error: Boolean,
    private val data: T
) :
    OkCheckable<T> {

    /**
     * Prefers msg, falls back to message, and returns an empty string when both are null or empty.
     */
    fun getMsg(): String {
        return when {
            !msg.isNullOrEmpty() -> {
                msg
            }
            !message.isNullOrEmpty() -> {
                message
            }
            else -> {
                ""
            }
        }
    }

    fun getCode() : String {
        return code.toString()
    }

    override fun getData(): T {
        return data
    }

    override fun isOK(): Boolean {
        return !error
    }


}
