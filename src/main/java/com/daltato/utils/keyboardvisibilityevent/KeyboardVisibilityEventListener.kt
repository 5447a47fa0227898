package com.daltato.utils.keyboardvisibilityevent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

/**
 * Lifecycle observer that removes itself and unregisters the keyboard visibility listener
 * when the owner is destroyed.
 *
 * @property registration the listener registration (which can be canceled)
 * @property lifecycleOwner the lifecycle owner being observed
 */
class KeyboardVisibilityEventListener : LifecycleObserver {

    lateinit var registration: Unregistrar

    lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Both lateinit fields must be assigned before the owner is destroyed, otherwise this throws
     * UninitializedPropertyAccessException. The observer is removed first, then the listener is
     * unregistered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycleOwner.lifecycle.removeObserver(this)
        registration.unregister()
    }
}
