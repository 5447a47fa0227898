/*
 * Round-trips values through a DataStorePreference named "round_trip". A default comes back before
 * anything is stored, and ints, strings and string sets come back by key. An update lambda
 * receives the stored value, and a blank key gives a flow that emits nothing.
 */
package com.daltato.storage.datastore

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStorePreferenceTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun valuesComeBackByNameAndTypeAndUpdatesSeeTheOldValue() = runBlocking {
        val store = DataStorePreference("round_trip")
        // Nothing is stored under "count" yet, so the default 7 is returned.
        assertEquals(7, store.getData(context, "count", 7).first())

        store.saveData(context, "count", 3)
        store.saveData(context, "city", "杭州")
        // The lambda sees the stored 3 and writes 4; (old ?: 0) covers a key that was never
        // stored.
        store.saveData<Int>(context, "count") { old -> (old ?: 0) + 1 }
        store.saveDataForStringSet(context, "areas", setOf("330100", "330200"))

        assertEquals(4, store.getData<Int>(context, "count").first())
        assertEquals("杭州", store.getDataDistinct<String>(context, "city").first())
        // The set was stored, so the null default is not used.
        assertEquals(setOf("330100", "330200"), store.getDataForStringSet(context, "areas", null).first())
        // A blank key reads nothing at all.
        assertEquals(emptyList<String?>(), store.getData<String>(context, " ").toList())
    }
}
