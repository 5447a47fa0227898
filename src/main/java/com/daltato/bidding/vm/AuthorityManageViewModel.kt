/*
 * Declares a view model that adds nothing to BaseListViewModel's list behaviour.
 */
package com.daltato.bidding.vm

import com.daltato.bidding.base.BaseListViewModel

class AuthorityManageViewModel :BaseListViewModel(){
}
