/*
 * Checks that the core's permission and ID tasks answer their callbacks and that their effects
 * outlast a restart. The first test records each PermissionCallback answer in `answers`. It then
 * denies permission and sets the dialog flag, and calls `start` again, which must reload both
 * states. The second test checks that ID listeners are stored per key and that a failing
 * `GetSaidTask` reports its code through `onFailed`.
 */
package com.zx.manager.core

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zx.sdk.api.PermissionCallback
import com.zx.sdk.api.SAIDCallback
import com.zx.sdk.api.ZXIDChangedListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZxTasksTest {

    /**
     * Answers are appended in call order, so one list assertion checks both how many callbacks
     * came and in what order.
     */
    private val answers = mutableListOf<String>()
    private val callback = object : PermissionCallback {
        override fun onAuthorized() {
            answers.add("authorized")
        }

        override fun onUnauthorized() {
            answers.add("unauthorized")
        }
    }

    @Test
    fun permissionAnswersAreSavedInTheDatabaseAndReadBack() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The core starts on the Robolectric application context before any task runs. The second
        // start below is the one that reloads the saved states.
        ZXManager.getCore().start(context)

        PermissionGrantTask(null, callback).run()
        RegisterListenerTask(null, callback, null).run()
        // The grant task answers the callback directly. Registering a listener afterwards answers
        // it again from the granted state, which gives the two entries.
        assertEquals(listOf("authorized", "authorized"), answers)

        PermissionDenyTask(null).run()
        SetPermissionDialogTask(null, true).run()
        // A fresh start loads what the tasks saved.
        ZXStatics.authState = -1
        ZXStatics.permissionDialogState = 0
        // Setting -1 and 0 first means the assertions below can pass only if `start` replaces them
        // with stored values: 0 after the deny, and 1 from the dialog flag set to true.
        ZXManager.getCore().start(context)
        assertEquals(0, ZXStatics.authState)
        assertEquals(1, ZXStatics.permissionDialogState)
        RegisterListenerTask(null, callback, null).run()
        // Once denied, registering a listener answers "unauthorized", so the restored state is
        // what it reports.
        assertEquals("unauthorized", answers.last())
    }

    @Test
    fun idListenersAreKeptByKeyAndFailuresReachTheCallback() {
        val listener = object : ZXIDChangedListener {}
        AddIdListenerTask(null, "bidding", listener).run()
        // An empty key is not kept, as the null lookup below confirms.
        AddIdListenerTask(null, "", listener).run()
        assertEquals(listOf(listener), ZXManager.getCore().idListeners.listeners["bidding"])
        assertNull(ZXManager.getCore().idListeners.listeners[""])

        var failure: Int? = null
        // With these arguments the task calls `onFailed` with code 10000. `failure` stays null if
        // the callback is never called.
        GetSaidTask(null, "app", "key", "id", "tag", "", "1", object : SAIDCallback {
            override fun onFailed(code: Int, message: String?) {
                failure = code
            }
        }).run()
        assertEquals(10000, failure)
    }
}
