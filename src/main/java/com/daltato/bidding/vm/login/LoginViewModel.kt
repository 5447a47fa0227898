/*
 * Checks the phone and, optionally, the password, then logs in on a background coroutine. On
 * success it saves the returned session, registers its token as a global Authorization header, and
 * signals loginSuccess.
 */
package com.daltato.bidding.vm.login

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.daltato.bidding.base.BaseAppViewModel
import api.UserApi
import app.net.client.HttpGlobalConfig
import log.StringTool
import user.UserSession

class LoginViewModel : BaseAppViewModel() {
    var phone: String? = null
    val password = ObservableField<String>("")
    val captcha = ObservableField<String>("")

    val loginSuccess = MutableLiveData<Boolean>()
    var deviceId: String = ""

    /**
     * With checkPassword false the password rule is skipped, so an empty or short password still
     * reaches the request.
     */
    fun login(checkPassword: Boolean) {
        if (!StringTool.isValidPhone(phone)) {
            error("请输入正确的手机号")
            return
        }
        if (checkPassword && !StringTool.isValidPassword(password.get())) {
            error("密码必须大于6位")
            return
        }
        launchOnIO {
            // Null fields are sent as empty strings; deviceId is sent as is and stays empty unless
            // set beforehand.
            val entity = UserApi.login(phone!!, password.get().orEmpty(), captcha.get().orEmpty(), deviceId)
            // The session is saved first because the token is read back from UserSession, not from
            // loginData.
            handleBaseEntityToUI(entity) { loginData ->
                UserSession.getInstance()?.save(loginData!!)
                // Send the session token with every following request
                UserSession.getInstance()?.token?.let {
                    HttpGlobalConfig.addHeader("Authorization", "Bearer $it")
                }
                loginSuccess.value = true
            }
        }
    }
}
