/*
 * Supplies what ShareChannel.prepare reads; a null activity or data makes start throw
 * ShareException.
 */
package app.share.core

import android.app.Activity
import app.share.api.ShareListener
import app.share.data.ShareData

/**
 * 分享核心类
 */
interface ShareRequest {
    fun getType(): Int

    fun getHandler(): ShareListener?

    fun getActivity(): Activity?

    fun getData(): ShareData?
}
