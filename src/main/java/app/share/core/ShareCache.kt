/*
 * Holds process-wide maps keyed by a share id (the activity's hash code) for each share's type,
 * listener, handler and auth state, so callbacks that arrive later can find them. remove clears
 * every entry for one id and resets currentId and lastId to 0 when they match it.
 */
package app.share.core

import app.share.api.ShareHandler
import app.share.api.ShareListener
import callback.AuthCallback

internal object ShareCache {
    /**
     * activity 代码作为唯一标记
     */
    val authTypes = mutableMapOf<Int, Int>()
    val authCallbacks = mutableMapOf<Int, AuthCallback>()
    val shareCores = mutableMapOf<Int, ShareHandler>()
    val shareTypes = mutableMapOf<Int, Int>()
    val shareHandlers = mutableMapOf<Int, ShareListener>()
    /**
     * Only ShareCache can assign lastId; remove resets it to 0 when it matches the removed id.
     */
    var lastId : Int = 0
        private set
    /**
     * ShareChannel.prepare sets this only for types 3 and 4.
     */
    var currentId : Int = 0

    fun remove(shareId: Int) {
        if (shareCores.containsKey(shareId)) {
            shareCores.remove(shareId)
        }

        if (shareTypes.containsKey(shareId)) {
            shareTypes.remove(shareId)
        }

        if (shareHandlers.containsKey(shareId)) {
            shareHandlers.remove(shareId)
        }

        if (authTypes.containsKey(shareId)) {
            authTypes.remove(shareId)
        }

        if (authCallbacks.containsKey(shareId)) {
            authCallbacks.remove(shareId)
        }

        if (this.currentId == shareId) {
            this.currentId = 0
        }

        if (lastId == shareId) {
            lastId = 0
        }
    }
}
