/*
 * Checks that the cache manager sizes the internal and external cache folders together and empties
 * them.
 */
package cache

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CacheManagerTest {

    @Test
    fun measuresBothCacheFoldersAndClearsTheirContents() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val cacheManager = CacheManager.getInstance()
        // Cleared first so the size starts from nothing, which is shown as 0.0KB.
        cacheManager.clearCache(context)
        assertEquals("0.0KB", cacheManager.getCacheSize(context))

        File(context.cacheDir, "daltato/download").apply { mkdirs() }
            .resolve("a.apk").writeBytes(ByteArray(1024 * 1024 + 512 * 1024))
        File(context.externalCacheDir, "img").writeBytes(ByteArray(512 * 1024))
        // 1,572,864 bytes plus 524,288 bytes is 2,097,152, exactly 2 × 1024 × 1024, so the figure
        // is formatted in 1024-based units.
        assertEquals("2.0MB", cacheManager.getCacheSize(context))

        cacheManager.clearCache(context)
        assertEquals("0.0KB", cacheManager.getCacheSize(context))
        // Clearing empties the folder's contents but leaves the cache folder itself in place.
        assertTrue(context.cacheDir.exists())
    }
}
