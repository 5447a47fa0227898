package bus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The app's one event bus (RxJava 2): what one screen posts, every subscriber of that event type
 * receives, on the posting thread. Events posted before a subscription are not replayed.
 */
class EventBus private constructor() {

    /**
     * toSerialized lets several threads post at once without breaking the subject's call order.
     */
    private val subject = PublishSubject.create<Any>().toSerialized()

    fun post(event: Any) {
        subject.onNext(event)
    }

    /**
     * ofType also passes events of subclasses of eventType.
     */
    fun <T> toObservable(eventType: Class<T>): Observable<T> = subject.ofType(eventType)

    companion object {
        private val DEFAULT = EventBus()

        @JvmStatic
        fun getDefault(): EventBus = DEFAULT
    }
}
