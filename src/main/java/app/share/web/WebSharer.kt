/*
 * Sends a page's share info to one of four channels. Each shareTo method builds a request through
 * ShareHandler with the fixed LinkShareData, a type code from 1 to 4 and one shared listener. That
 * listener forwards events to the optional WebShareCallback and drops the channel number and error
 * text. The callback is read when each event arrives, so it can be set or replaced at any time.
 */
package app.share.web

import android.app.Activity
import app.share.api.ShareHandler
import app.share.api.ShareListener
import app.share.data.LinkShareData

/**
 * Shares one fixed LinkShareData built at construction, so later changes to webInfo are not seen.
 */
class WebSharer constructor(
    private val activity: Activity,
    webInfo: WebShareInfo
) {
    private var callback: WebShareCallback? = null

    private val shareInfo = LinkShareData(
        webInfo.getTitle(),
        webInfo.getLink(),
        webInfo.getDescription(),
        webInfo.getImageUrl()
    )

    /**
     * A single listener instance serves all four share methods, so the callback cannot tell which
     * channel an event came from.
     */
    private val listener = object : ShareListener{
        override fun onCancel(channel: Int) {
            callback?.onCancel()
        }

        override fun onStart(channel: Int) {
            callback?.onStart()
        }

        // msg is discarded, and the callback gets no error detail.
        override fun onError(channel: Int, msg: String) {
            callback?.onError()
        }

        override fun onResult(channel: Int) {
            callback?.onResult()
        }
    }

    fun shareToQq() {
        ShareHandler.getInstance(activity)
            .newShareBuilder()
            .setData(shareInfo)
            .setType(1)
            .setListener(listener)
            .share()
    }

    fun shareToQZone() {
        ShareHandler.getInstance(activity)
            .newShareBuilder()
            .setData(shareInfo)
            .setType(2)
            .setListener(listener)
            .share()
    }

    fun shareToWeChat() {
        ShareHandler.getInstance(activity)
            .newShareBuilder()
            .setData(shareInfo)
            .setType(3)
            .setListener(listener)
            .share()
    }

    /**
     * Uses type 4, which the factory maps to WxTimelineShare.
     */
    fun shareToMoments() {
        ShareHandler.getInstance(activity)
            .newShareBuilder()
            .setData(shareInfo)
            .setType(4)
            .setListener(listener)
            .share()
    }

    fun getCallback(): WebShareCallback? = callback

    /**
     * Passing null clears the callback, and later events then reach no one.
     */
    fun setShareCallBack(callback: WebShareCallback?) {
        this.callback = callback
    }

}
