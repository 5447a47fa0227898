package tracker

import app.pointer.PointerPerformer
import event.PointerEvent

/**
 * The tracking client's entry point: events tracked through [mPointClient] are emitted through
 * PointerPerformer.
 */
class DDTracker private constructor() {

    @JvmField
    val mPointClient = PointClient()

    class PointClient {
        fun track(event: PointerEvent) {
            PointerPerformer.instance.emitPointer(event)
        }
    }

    companion object {
        /**
         * The only instance, since the constructor is private.
         */
        @JvmField
        val INSTANCE = DDTracker()
    }
}
