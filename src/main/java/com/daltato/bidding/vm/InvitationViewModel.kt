package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel
import com.daltato.bidding.model.entity.ReceiveEntity

/**
 * Each call loads the page held in pi, filtered by the current keyword and category; set those
 * fields before calling.
 */
class InvitationViewModel : BaseListViewModel() {
    val receiveData = MutableLiveData<ReceiveEntity>()
    var keyword = ""
    var category = ""
    fun getList() {
        launchOnIO {
            UserApi.getReceiveList(keyword,
                category,
                pi.toString()).handleBaseEntityToUIWithFinish {
                receiveData.value = it
            }
        }
    }
}
