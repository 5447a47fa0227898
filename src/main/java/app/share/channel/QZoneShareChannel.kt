/*
 * Shares a link to QZone through the Tencent SDK and reports the outcome as channel 2 to the
 * listener that ShareCache holds for the current activity. start must run first, since the base
 * prepare sets activity and data, which the lazy Tencent instance and doShare both read.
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

class QZoneShareChannel(shareCore: ShareRequest) : ShareChannel(shareCore) {

    /**
     * Each channel instance creates its own Tencent instance on the first getTencent call, using
     * the same QQ app id lookup as the QQ channel.
     */
    private val tencentLazy = lazy {
        Tencent.createInstance(ShareConfig.getQqAppId(activity), activity)
    }

    private fun getTencent(): Tencent? = tencentLazy.value

    /**
     * Builds the same Bundle (the image as a list) and shares it to QZone.
     */
    private fun doShare(shareData: LinkShareData) {
        val params = Bundle()
        params.putInt("req_type", 1)
        params.putString("title", shareData.title)
        params.putString("summary", shareData.description)
        params.putString("targetUrl", shareData.link)
        // Unlike the QQ channel's single string, the image URL goes in as a list, here of size 1.
        params.putStringArrayList("imageUrl", arrayListOf(shareData.imageUrl))

        getTencent()?.shareToQzone(activity, params, object : IUiListener {
            override fun onCancel() {
                Logger.debug("QQZone onCancel => onCancel")
                // Callbacks look up the listener by shareId when they fire; if ShareCache.remove
                // has already run for this id, nothing is reported.
                getHandler()?.onCancel(2)
            }

            override fun onComplete(o: Any?) {
                Logger.debug("QQZone onComplete: ${o?.toString() ?: ""} => onResult")
                getHandler()?.onResult(2)
            }

            override fun onError(e: UiError?) {
                // The message stays empty when the SDK passes a null UiError.
                var message = ""
                e?.let {
                    message = it.toString()
                }

                Logger.error("QQZone onError: $message => onError")
                getHandler()?.onError(2, message)
            }
        })
    }

    @Throws(ShareException::class)
    override fun start() {
        super.start()

        // This is thrown after super.start, so the listener has already received onStart(2).
        if (getTencent() == null) {
            throw ShareException("QQ分享未初始化")
        }

        // Only data of type 0 that is a LinkShareData is shared; anything else gets no callback.
        if (data.type == 0) {
            if (data is LinkShareData) {
                doShare(data as LinkShareData)
            }
        }
    }

}
