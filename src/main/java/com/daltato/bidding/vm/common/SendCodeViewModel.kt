/*
 * Validates the stored phone, then requests a verification code on a background coroutine and
 * publishes the server's message through message once the response is handled.
 */
package com.daltato.bidding.vm.common

import androidx.lifecycle.MutableLiveData
import api.BiddingApi
import com.daltato.bidding.base.BaseAppViewModel
import log.StringTool

class SendCodeViewModel : BaseAppViewModel() {
    companion object

    var phone: String? = null
    var codeType: String? = null

    val message = MutableLiveData<String>()

    fun sendCode() {
        if (!StringTool.isValidPhone(phone)) {
            error("请输入正确的手机号")
            return
        }
        launchOnIO {
            // A null codeType is sent as an empty string.
            val entity = BiddingApi.sendVerifyCode(phone!!, codeType.orEmpty())
            handleBaseEntityToUI(entity) { message.value = entity.message }
        }
    }
}
