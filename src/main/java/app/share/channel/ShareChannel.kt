/*
 * Base class for share channels. start validates the request's activity and data and copies them
 * into fields. It then registers the request's type and listener in ShareCache under the
 * activity's hash code and calls onStart. Subclasses must call super.start before they touch data,
 * activity or getHandler, because those are only set there.
 */
package app.share.channel

import android.app.Activity
import androidx.annotation.CallSuper
import app.share.api.ShareException
import app.share.api.ShareListener
import app.share.core.ShareCache
import app.share.core.ShareRequest
import app.share.data.ShareData
import app.log.Logger

abstract class ShareChannel(private val shareCore: ShareRequest) {
    protected lateinit var data: ShareData
    protected lateinit var activity: Activity
    private var shareId: Int = 0

    @Throws(ShareException::class)
    private fun prepare() {
        if (shareCore.getActivity() == null) {
            throw ShareException("activity不能为null")
        }
        if (shareCore.getData() == null) {
            throw ShareException("需要分享的数据不能为null")
        }

        activity = shareCore.getActivity()!!
        data = shareCore.getData()!!
        // shareId is the activity's hashCode, so two shares started from the same activity
        // overwrite each other's cache entries.
        shareId = activity.hashCode()

        ShareCache.shareTypes[shareId] = shareCore.getType()

        shareCore.getHandler()?.let {
            ShareCache.shareHandlers[shareId] = it
        }

        // Only types 3 and 4, which the factory maps to WxShare and WxTimelineShare, record
        // currentId.
        if (shareCore.getType() == 3 || shareCore.getType() == 4) {
            ShareCache.currentId = shareId
        }
    }

    @CallSuper
    @Throws(ShareException::class)
    open fun start() {
        prepare()
        Logger.debug("发起分享")
        shareCore.getHandler()?.onStart(shareCore.getType())
    }

    protected fun getHandler(): ShareListener?{
        return ShareCache.shareHandlers[shareId]
    }
}
