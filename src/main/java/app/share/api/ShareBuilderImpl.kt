package app.share.api

import android.app.Activity
import app.log.Logger
import app.share.core.ShareChannelFactory
import app.share.core.ShareRequest
import app.share.data.ShareData
import app.share.data.ShareData2

class ShareBuilderImpl(override val activity: Activity, override var type: Int = -1, override var data: ShareData? = null, private var listener: ShareListener? = null) : ShareBuilder, ShareRequest {

    override val handler: ShareListener?
        get() = listener

    override fun share() {
        try {
            val channel = ShareChannelFactory.createChannel(this)
            channel.share()
        } catch (e: Exception) {
            Logger.error("分享异常：${e.message}")
            listener?.onError(type, "${e.message}")
        }
    }

    override fun setData(data: ShareData2): ShareBuilder {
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
