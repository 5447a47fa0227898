/*
 * Validates the phone, password and verification code in that order, then resets the password
 * through UserApi and signals success through commitResult.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel
import log.StringTool

class ForgotPassViewModel : BaseListViewModel() {

    //手机号
    var phone: String? = null

    //密码
    var password: String? = null

    //验证码
    var code: String? = null

    //重置密码成功
    val commitResult = MutableLiveData<Boolean>()

    fun commitForgetPass() {
        // Only the first failing check is reported, because each check returns before the request
        // is made.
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
            // The !! assertions assume that the validators above return false for null values.
            val result = UserApi.forgetPassword(code!!, password!!, phone!!)
            handleBaseEntityToUI(result) {
                commitResult.value = true
            }
        }
    }

}
