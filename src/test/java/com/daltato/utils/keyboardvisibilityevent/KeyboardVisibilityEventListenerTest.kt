/*
 * Checks that KeyboardVisibilityEventListener, added as an observer of an activity's lifecycle,
 * unregisters its keyboard registration exactly once by the time the activity is destroyed. The
 * test wraps the library's real Unregistrar in one that counts calls and then passes each call
 * through.
 */
package com.daltato.utils.keyboardvisibilityevent

import androidx.fragment.app.FragmentActivity
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeyboardVisibilityEventListenerTest {

    @Test
    fun keyboardListenerIsDroppedWhenTheScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // A real registration, so the wrapper's unregister acts on something.
        val registration = KeyboardVisibilityEvent.registerEventListener(activity,
            object : net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener {
                override fun onVisibilityChanged(isOpen: Boolean) {}
            })
        var unregistered = 0
        val observer = KeyboardVisibilityEventListener().apply {
            this.registration = object : Unregistrar {
                override fun unregister() {
                    unregistered++
                    registration.unregister()
                }
            }
            // Set to the same activity whose lifecycle the listener observes.
            lifecycleOwner = activity
        }
        activity.lifecycle.addObserver(observer)

        // Going through pause, stop and destroy must produce one call, not one per step.
        controller.pause().stop().destroy()
        assertEquals(1, unregistered)
    }
}
