/*
 * Holds a response's code, message and data; success means code 0.
 */
package com.daltato.bidding.base

class BaseEntity<T>(
    val code: Int, val message: String, val data: T
) {

    /**
     * 判断是否请求成功，code 为 0 表示成功
     */
    val isSuccess get() = code == 0
}
