/*
 * Gives subclasses a mutable isSelect flag that starts out false.
 */
package com.daltato.bidding.model.entity

open class BaseSelectEntity {
    var isSelect: Boolean = false
}
