/*
 * Share payload carrying a WeChat mini program id and an optional path, reported as type 4.
 */
package com.daltato.share.data

import androidx.annotation.Keep

import app.share.data.ShareData

@Keep
data class WxMiniProgramLaunchData(
    /** 微信小程序id **/
    val wxMiniId: String,
    /** 微信小程序 带的路径 **/
    val path: String?
) : ShareData {
    override fun getType(): Int = 4
}
