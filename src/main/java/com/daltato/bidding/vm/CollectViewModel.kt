/*
 * Fetches the user's favorite bidding entries of a given type, one page at a time using the
 * inherited pi, and publishes that page's list.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel
import com.daltato.bidding.model.entity.BiddingInfo

class CollectViewModel : BaseListViewModel() {

    val favorites = MutableLiveData<List<BiddingInfo>>()

    fun fetchFavorites(type: Int) {
        launchOnIO {
            val result = UserApi.getMyFavorites(pi, type)
            handleBaseEntityToUIWithFinish(result) {
                // A null response entity sets favorites to null instead of an empty list.
                favorites.value = it?.data
            }
        }
    }

}
