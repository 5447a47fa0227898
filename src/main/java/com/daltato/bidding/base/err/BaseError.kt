/*
 * Carries an integer error code and message, defaulting to zero and empty.
 */
package com.daltato.bidding.base.err

class BaseError(
    val code: Int = 0,
    val msg: String = ""
)
