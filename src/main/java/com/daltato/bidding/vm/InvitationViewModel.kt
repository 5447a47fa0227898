package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel
import com.daltato.bidding.model.entity.ReceiveEntity

/**
 * Each call loads the page held in pi, filtered by the current member status and start month;
 * set those fields before calling.
 */
class InvitationViewModel : BaseListViewModel() {
    val receiveData = MutableLiveData<ReceiveEntity>()
    var memberStatus = ""
    var startTime = ""
    fun getList() {
        launchOnIO {
            UserApi.getReceiveList(memberStatus,
                startTime,
                pi.toString()).handleBaseEntityToUIWithFinish {
                receiveData.value = it
            }
        }
    }
}
