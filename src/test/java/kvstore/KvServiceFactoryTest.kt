package kvstore

import androidx.test.core.app.ApplicationProvider
import app.select.AppContext
import com.daltato.push.jmlink.key.JmLinkKey
import com.daltato.share.key.WXTokenType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KvServiceFactoryTest {

    @Before
    fun setUp() {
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

    @Test
    fun theDefaultIsReturnedOnlyForAMissingKey() {
        WXTokenType.saveOpenId("open-1")
        assertEquals("open-1", WXTokenType.service.get(WXTokenType.KEY_WX_OPEN_ID, "none"))
        assertEquals("none", WXTokenType.service.get(WXTokenType.KEY_WX_ACCESS_TOKEN, "none"))
    }
}
