/*
 * Fetches one page of browse history on an IO coroutine and publishes its item list through
 * browseData. The page number is the inherited pi.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel
import com.daltato.bidding.model.entity.BiddingInfo

class LookRecordViewModel : BaseListViewModel() {
    val browseData = MutableLiveData<List<BiddingInfo>?>()

    /**
     * Loads page pi of browse history of the given type.
     */
    fun getBrowses(type: Int) {
        launchOnIO {
            UserApi.getBrowses(page = pi, type = type)
                .handleBaseEntityToUIWithFinish {
                    // When the response entity is null, this publishes null rather than an empty
                    // list.
                    browseData.value = it?.data
                }
        }
    }
}
