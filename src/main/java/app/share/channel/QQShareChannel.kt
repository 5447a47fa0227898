/*
 * Shares a link to QQ through the Tencent SDK. start runs the base preparation and requires a
 * Tencent instance. Only for data of type 0 that is a LinkShareData does it build the share
 * Bundle. The SDK's cancel, complete and error callbacks go to the listener that ShareCache holds
 * for this activity, always with channel 1.
 */
package app.share.channel

import android.os.Bundle
import app.share.api.ShareConfig
import app.share.api.ShareException
import app.share.core.ShareRequest
import app.share.data.LinkShareData
import app.log.Logger
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

class QQShareChannel(shareCore: ShareRequest) : ShareChannel(shareCore) {

    /**
     * The instance is created on first use because activity is lateinit and only assigned by the
     * base prepare, which start runs before getTencent.
     */
    private val tencentLazy = lazy {
        Tencent.createInstance(ShareConfig.getQqAppId(activity), activity)
    }

    private fun getTencent(): Tencent? = tencentLazy.value

    private fun doShare(shareData: LinkShareData) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", shareData.title)
        params.putString("summary", shareData.description)
        params.putString("targetUrl", shareData.link)
        params.putString("imageUrl", shareData.imageUrl)

        // getHandler reads ShareCache when each callback fires, so if ShareCache.remove has
        // already cleared this id, the outcome is reported to no one.
        getTencent()?.shareToQQ(activity, params, object : IUiListener {
            override fun onCancel() {
                Logger.debug("QQ onCancel => onCancel")
                getHandler()?.onCancel(1)
            }

            override fun onComplete(o: Any?) {
                Logger.debug("QQ onComplete: ${o?.toString() ?: ""} => onResult")
                getHandler()?.onResult(1)
            }

            override fun onError(e: UiError?) {
                // A null UiError yields an empty message.
                var message = ""
                e?.let {
                    message = it.toString()
                }

                Logger.error("QQ onError: $message => onError")
                getHandler()?.onError(1, message)
            }
        })
    }

    @Throws(ShareException::class)
    override fun start() {
        super.start()

        // This is thrown after super.start, so the listener has already received onStart(1).
        if (getTencent() == null) {
            throw ShareException("QQ分享未初始化")
        }

        if (data.type == 0) {
            if (data is LinkShareData) {
                doShare(data as LinkShareData)
            }
        }
    }

}
