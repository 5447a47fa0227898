package app.share.api

import app.share.data.ShareData2

interface ShareBuilder {
    fun share()
    fun setData(data: ShareData2): ShareBuilder
    fun setType(type: Int): ShareBuilder
    fun setListener(listener: ShareListener): ShareBuilder
}
