/*
 * Checks the type-keyed event bus: toObservable filters posts by class, and a subscriber only sees
 * posts made after it subscribed. The bus is a process-wide singleton, so each test disposes its
 * subscriptions before it ends.
 */
package bus

import app.event.ModifyPasswordEvent
import app.event.PhoneChangedEvent
import org.junit.Assert.assertEquals
import org.junit.Test

class EventBusTest {

    @Test
    fun aPostReachesTheSubscribersOfItsTypeOnly() {
        // The profile screen listens for the phone change that the change-phone screen posts.
        val phoneChanges = EventBus.getDefault().toObservable(PhoneChangedEvent::class.java).test()
        val passwordChanges = EventBus.getDefault().toObservable(ModifyPasswordEvent::class.java).test()

        EventBus.getDefault().post(PhoneChangedEvent("13800138000"))

        // assertValue compares by equals, so a fresh event with the same phone number must match
        // the posted one.
        phoneChanges.assertValue(PhoneChangedEvent("13800138000"))
        passwordChanges.assertNoValues()
        phoneChanges.dispose()
        passwordChanges.dispose()
    }

    @Test
    fun aSubscriberGetsOnlyWhatIsPostedAfterItSubscribed() {
        // This is posted while no subscriber of its type exists, and the late subscriber below
        // must not receive it.
        EventBus.getDefault().post(ModifyPasswordEvent(true))
        val late = EventBus.getDefault().toObservable(ModifyPasswordEvent::class.java).test()

        EventBus.getDefault().post(ModifyPasswordEvent(false))

        assertEquals(listOf(ModifyPasswordEvent(false)), late.values())
        late.dispose()
    }
}
