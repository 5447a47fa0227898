/*
 * Holds the account screens' state as LiveData that the view observes. The view sets phone, code
 * and password as plain fields, then calls the change or reset actions, which check them locally
 * and launch a UserApi call through launchOnIO only when they pass. Each call's result goes
 * through a base-class handler whose callback writes one LiveData: user, message, a success flag,
 * industry options or the upload result. editUserInfo also stores the edited user in UserSession
 * and saves it, so the cached login copy matches what was sent.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseAppViewModel
import com.daltato.bidding.model.entity.BidOptions
import com.daltato.bidding.model.entity.FileUploadEntity
import com.daltato.bidding.model.entity.LoginDataEntity
import log.StringTool
import user.UserSession
import java.io.File

class UsercenterViewModel : BaseAppViewModel() {


    val user = MutableLiveData<LoginDataEntity.User>()
    val passwordResetSuccess = MutableLiveData<Boolean>() // 密码重置成功
    val userInfoUpdated = MutableLiveData<Boolean>()
    val industryTypes = MutableLiveData<List<BidOptions>>() // 行业分类
    val message = MutableLiveData<String>()
    val fileUploadResult = MutableLiveData<FileUploadEntity>()
    var phone: String? = null
    var verificationCode: String? = null
    var password: String? = null

    /**
     * 修改注册信息
     */
    fun changePhone() {
        // Checks run in order, so a bad phone and a bad code together report only the phone
        // prompt, and no request is sent in either case.
        when {
            !StringTool.isValidPhone(phone) -> error("请输入正确的手机号")
            !StringTool.isValidCode(verificationCode) -> error("请输入正确验证码")

            else -> {
                launchOnIO {
                    UserApi.changePhone(
                        phone!!,
                        verificationCode!!,
                    ).handleBaseEntityToUIWithMsg(
                    ) { message, _ ->
                        this@UsercenterViewModel.message.value = message
                    }
                }
            }
        }
    }

    /**
     * 修改用户信息
     */

    fun editUserInfo(user: LoginDataEntity.User) {
        when {

            // Only the nickname is checked here; company, industry and region fields are sent as
            // they are.
            user.nickname.isEmpty() -> error("昵称不能为空")

            else -> {
                launchOnIO {
                    UserApi.editUserInfo(
                        user.user_info.company_name,
                        user.user_info.company_type,
                        user.user_info.company_industry,
                        user.user_info.province_id,
                        user.user_info.city_id,
                        user.headimgurl,
                        user.nickname

                    ).handleBaseEntityToUI(
                    ) {
                        //登录态设置为用户
                        UserSession.getInstance()?.loginData?.user = user
                        // If getInstance() returns null, the assign and save are both skipped, but
                        // userInfoUpdated is still set to true.
                        UserSession.getInstance()?.save()
                        userInfoUpdated.value = true
                    }
                }
            }
        }

    }



    /**
     * 找回密码
     */
    fun resetPassword() {
        when {
            // Unlike changePhone, no phone number is checked or sent; only the code and the new
            // password go to the API.
            !StringTool.isValidCode(verificationCode) -> error("请输入正确验证码")
            !StringTool.isValidPassword(password) -> error("密码必须大于6位")
            else -> {
                launchOnIO {
                    UserApi.resetPassword(verificationCode!!, password!!)
                        .handleBaseEntityToUI {
                            // 密码设置成功后置
                            passwordResetSuccess.value = true

                        }
                }
            }
        }
    }

    /**
     * 获取行业列表
     */
    fun getIndustryType() {

        launchOnIO {
            UserApi.getBidOptions().handleBaseEntityToUI {
                industryTypes.value = it
            }
        }
    }
    /**
     * 加载用户信息
     */
    fun getUserInfo( ) {
        launchOnIO {
            // This differs from getUserInfoNoFinish only in using the WithFinish handler variant.
            UserApi.getCurrentUser().handleBaseEntityToUIWithFinish {
                user.value = it
            }
        }
    }

    /**
     * 加载用户信息
     */
    fun getUserInfoNoFinish( ) {
        launchOnIO {
            UserApi.getCurrentUser().handleBaseEntityToUI {
                user.value = it
            }
        }
    }


    /**
     * 上传头像
     */
    fun uploadAvatar(file: File) {
        launchOnIO {
            UserApi.uploadAvatar(file).handleBaseEntityToUI {
                // A null payload leaves fileUploadResult unchanged, so observers get no new value.
                if (it != null) {
                    fileUploadResult.value = it
                }
            }
        }
    }
}
