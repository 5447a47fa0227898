/*
 * Adds the page index pi, starting at 1, which BaseListFragment uses.
 */
package com.daltato.bidding.base

open class BaseListViewModel : BaseAppViewModel() {
    var pi = 1
}
