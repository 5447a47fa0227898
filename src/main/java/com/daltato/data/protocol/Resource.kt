/*
 * Models a request as success with data and an optional message, error with code, message, cause
 * and mutable extra data, or loading.
 */
package com.daltato.data.protocol

import androidx.annotation.Keep

/**
 * 密封类，包括请求状态：结果和正在加载。
 */
@Keep
sealed class Resource<out R> {
    @Keep
    data class Success<out T>(val data: T, val notifyMsg: String? = null) : Resource<T>()

    @Keep
    data class Error(
        val errorCode: String? = null,
        val errorMsg: String? = null,
        val exception: Throwable? = null,
        var data: Any? = null
    ) : Resource<Nothing>()

    object Loading : Resource<Nothing>()

    /**
     * The when needs no else because the class is sealed. The text for Error leaves out its data.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data,notifyMsg=$notifyMsg]"
        is Error -> "Error[errorCode=$errorCode,errorMsg=$errorMsg,exception=$exception]"
        Loading -> "Loading"
    }
}
