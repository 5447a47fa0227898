/*
 * Fetches the invitation share content through BiddingApi and publishes it to observers in
 * invitationContentLiveData, which is exposed by its getter.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.BiddingApi
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.model.entity.ShareInfo

class ShareViewModel : BaseAppViewModel() {

    private val invitationContentLiveData = MutableLiveData<ShareInfo.ContentBean>()

    fun loadInvitationContent() {
        launchOnIO {
            BiddingApi.getInvitation().handleBaseEntityToUI {
                // Null payloads are skipped, so observers keep the last content they received
                // instead of getting null.
                if (it != null) {
                    invitationContentLiveData.value = it
                }
            }
        }
    }

    fun getInvitationContentLiveData(): MutableLiveData<ShareInfo.ContentBean> {
        return invitationContentLiveData
    }

}
