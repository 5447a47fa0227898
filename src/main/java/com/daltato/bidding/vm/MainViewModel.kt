package com.daltato.bidding.vm

import api.BiddingApi
import com.daltato.bidding.base.BaseAppViewModel

class MainViewModel : BaseAppViewModel() {
    /**
     * Reports the push registration id to the server in the background.
     */
    fun updateJPushRegistrationId(id: String) {
        launchOnIO {
            // the server response is not used
            BiddingApi.updateDeviceId(id)
        }
    }
}
