/*
 * Maps a request's type code to its channel: 1 to QQShareChannel, 2 to QZoneShareChannel, 3 to
 * WxShare and 4 to WxTimelineShare. Any other code, 0 included, throws ShareException. Creating a
 * channel does not share anything; the caller must still call start.
 */
package app.share.core

import app.share.api.ShareException
import app.share.channel.QQShareChannel
import app.share.channel.QZoneShareChannel
import app.share.channel.ShareChannel
import app.share.channel.WxShare
import app.share.channel.WxTimelineShare

object ShareChannelFactory {

    @Throws(ShareException::class)
    fun createChannel(shareCore: ShareRequest): ShareChannel = when (shareCore.getType()){
        1 -> QQShareChannel(shareCore)
        2 -> QZoneShareChannel(shareCore)
        3 -> WxShare(shareCore)
        4 -> WxTimelineShare(shareCore)
        else -> throw ShareException("分享渠道不存在！")
    }

}
