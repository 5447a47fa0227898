/*
 * Forwards each pointer event to two optional listeners, the secondary one first and then the
 * primary one, and skips any listener that is null.
 */
package app.pointer2

import app.callback.ValueCallback
import app.listener.PrimaryPointerListener
import app.listener2.SecondaryPointerListener
import event.PointerEvent

class PointerDispatcher(private val primaryListener: PrimaryPointerListener?,
                        private val secondaryListener: SecondaryPointerListener?) :
    ValueCallback {

    override fun deliver(pointer: PointerEvent) {
        secondaryListener?.deliver(pointer)
        primaryListener?.deliver(pointer)
    }

}
