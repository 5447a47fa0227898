/*
 * Loads one bidding record's details by infoId and toggles its favorite state through HomeApi,
 * publishing the results as LiveData. infoId must be set before getInfo is called.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.HomeApi
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.model.entity.BiddingDetailsEntity

class BiddingInfoDetailsViewModel : BaseAppViewModel() {

    //招标信息id
    var infoId: String? = null

    val details = MutableLiveData<BiddingDetailsEntity>()
    val collectResult = MutableLiveData<String>()


    fun collect(id: String, option: String) {
        launchOnIO {
            val result = HomeApi.getFavorites(id, option)
            handleBaseEntityToUI(result) {
                // Publishes the option that was requested rather than anything from the response,
                // so observers can tell which action finished.
                collectResult.value = option
            }
        }
    }

    fun getInfo() {
        launchOnIO {
            val result = HomeApi.getBiddingDetails(infoId.toString())
            handleBaseEntityToUI(result) {
                details.value = it
            }
        }

    }

}
