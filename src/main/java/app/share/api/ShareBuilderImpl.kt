/*
 * Collects a share type, data and listener through chained setters. share() then passes the
 * builder itself, as the ShareRequest, to ShareChannelFactory, which creates the channel that is
 * started.
 */
package app.share.api

import android.app.Activity
import app.log.Logger
import app.share.core.ShareChannelFactory
import app.share.core.ShareRequest
import app.share.data.ShareData
import app.share.data.LinkShareData

/**
 * The type stays -1 and the data and listener stay null until set; the channel factory reads them
 * through the getters below.
 */
class ShareBuilderImpl(private val activity: Activity, private var type: Int = -1, private var data: ShareData? = null, private var listener: ShareListener? = null) : ShareBuilder, ShareRequest {

    override fun getHandler(): ShareListener? = listener

    override fun getActivity(): Activity? = activity

    override fun getType(): Int = type

    override fun getData(): ShareData? = data

    override fun share() {
        try {
            val channel = ShareChannelFactory.createChannel(this)
            channel.start()
        } catch (e: Exception) {
            Logger.error("分享异常：${e.message}")
            listener?.onError(type, "${e.message}")
        }
    }

    override fun setData(data: LinkShareData): ShareBuilder {
        this.data = data
        return this
    }

    override fun setType(type: Int): ShareBuilder {
        this.type = type
        return this
    }

    override fun setListener(listener: ShareListener): ShareBuilder {
        this.listener = listener
        return this
    }
}
