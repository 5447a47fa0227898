package com.daltato.share.data

import androidx.annotation.Keep

import app.share.data.ShareData

/**
 * 微信小程序 分享实体类
 */
@Keep
class WxMiniProgramData(
    val title :String, // 标题
    val desc :String, // 描述
    val imagePath :String, // 封面图片
    val programType :Int, // 类型 提供如下常量
    val originId :String, // 分享的对象 如 小程序原始id
    val path :String, // 分享对象的路径
    val webpageUrl :String, // 兼容的网页url
):ShareData{
    /**
     * programType is expected to hold one of these three values.
     */
    companion object{
        const val TYPE_RELEASE = 0 // 正式版
        const val TYPE_TEST = 1 // 测试版
        const val TYPE_PREVIEW = 2 // 体验版
    }

    /**
     * Tag 2 marks this payload as a mini program share, distinct from the 4 used by
     * WxMiniProgramLaunchData.
     */
    override fun getType(): Int {
        return 2
    }
}
