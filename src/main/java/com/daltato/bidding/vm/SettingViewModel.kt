/*
 * Sends a logout request through UserApi and reports success to observers as true in
 * logoutResultLiveData.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel

class SettingViewModel : BaseListViewModel() {

    private val logoutResultLiveData = MutableLiveData<Boolean>()

    fun getLogoutResultLiveData(): MutableLiveData<Boolean> {
        return logoutResultLiveData
    }

    fun logout() {
        launchOnIO {
            UserApi.logout().handleBaseEntityToUI {
                // Only true is ever posted here; this class never sets false.
                logoutResultLiveData.value = true
            }
        }
    }

}
