/*
 * Validates phone, password and code in that order, stopping at the first failure, then registers
 * on a background coroutine. A non-null result is saved as the session and reported through
 * registerSuccess, and its token becomes a global Authorization header.
 */
package com.daltato.bidding.vm.login

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseAppViewModel
import app.net.client.HttpGlobalConfig
import log.StringTool
import user.UserSession

class RegisterViewModel : BaseAppViewModel() {
    var phone: String? = null
    var password: String? = null
    var code: String? = null
    val registerSuccess = MutableLiveData<Boolean>()
    var deviceId: String = ""

    fun register() {
        if (!StringTool.isValidPhone(phone)) {
            error("请输入正确的手机号")
            return
        }
        if (!StringTool.isValidPassword(password)) {
            error("密码必须大于6位")
            return
        }
        if (!StringTool.isValidCode(code)) {
            error("请输入正确验证码")
            return
        }

        launchOnIO {
            // The !! assertions rely on the checks above having passed for these same fields.
            val entity = UserApi.register(phone!!, password!!, deviceId, code!!)

            handleBaseEntityToUI(entity) { loginData ->
                run {
                    // A null loginData leaves registerSuccess unset, so observers get no signal
                    // either way.
                    loginData?.let {
                        UserSession.getInstance()?.save(it)
                        registerSuccess.value = true

                        // Send the session token with every following request
                        UserSession.getInstance()?.token?.let { token ->
                            HttpGlobalConfig.addHeader("Authorization", "Bearer $token")
                        }
                    }
                }
            }
        }
    }

}
