/*
 * Collects feedback text and picture references, uploads images one file per call, and submits the
 * feedback through UserApi. uploadImage publishes each upload's returned entity. submitFeedback
 * sends content and pictures, which the caller fills in beforehand.
 */
package com.daltato.bidding.vm

import androidx.lifecycle.MutableLiveData
import api.UserApi
import com.daltato.bidding.base.BaseListViewModel
import log.StringTool
import com.daltato.bidding.model.entity.FileUploadEntity
import java.io.File

/**
 * desc : 意见反馈
 */
class FeedbackViewModel : BaseListViewModel() {

    //反馈意见
    var content: String? = null

    //反馈图片
    var pictures: String? = null

    //提交成功
    val submitResult = MutableLiveData<String>()

    //上传成功返回地址
    val uploadResult = MutableLiveData<FileUploadEntity>()

    fun submitFeedback() {
        // Missing or empty content stops here, and no request is sent.
        if (!StringTool.hasContent(content)) {
            error("请输入反馈内容")
            return
        }
        launchOnIO(tryBlock = {
            val result = UserApi.submitFeedback(content.orEmpty(), pictures.orEmpty())
            handleBaseEntityToUIWithMsg(result) { msg, _ ->
                submitResult.value = msg
            }
        })
    }

    fun uploadImage(file: File) {
        launchOnIO(tryBlock = {
            val result = UserApi.uploadFeedbackImage(file)
            handleBaseEntityToUI(result) {
                // A null upload result leaves uploadResult unchanged, so observers get no event.
                if (it != null) {
                    uploadResult.value = it
                }
            }
        })
    }

}
