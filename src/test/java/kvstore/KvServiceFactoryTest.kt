/*
 * Checks JmLinkKey's round trip through the key-value store. An unknown key reads as an empty
 * string, and a saved value reads back exactly under its own key only. Clearing the key makes it
 * read as the empty string again.
 */
package kvstore

import androidx.test.core.app.ApplicationProvider
import app.select.AppContext
import com.daltato.push.jmlink.key.JmLinkKey
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KvServiceFactoryTest {

    @Before
    fun setUp() {
        // Runs before each test so the store has the Robolectric application context.
        AppContext.init(ApplicationProvider.getApplicationContext())
    }

    @Test
    fun storedValuesAreReadBackThroughANewServiceAndRemovedOnDelete() {
        assertEquals("", JmLinkKey.getJmLinkParam("abc"))

        JmLinkKey.saveJmLinkParam("abc", "{\"p\":1}")
        assertEquals("{\"p\":1}", JmLinkKey.getJmLinkParam("abc"))
        assertEquals("", JmLinkKey.getJmLinkParam("other"))

        JmLinkKey.clearJmLinkParam("abc")
        assertEquals("", JmLinkKey.getJmLinkParam("abc"))
    }
}
