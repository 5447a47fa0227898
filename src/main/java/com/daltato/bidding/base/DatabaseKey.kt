/*
 * Source-retained annotation whose companion groups shared key and type constants.
 */
package com.daltato.bidding.base

/**
 * desc  数据库key，可统一管理
 */
@Retention(AnnotationRetention.SOURCE)
annotation class DatabaseKey {
    companion object {
        const val USER = "USER"

        const val TYPE_TWO = 2
    }
}
