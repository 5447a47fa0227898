/*
 * Checks that ImageCompressor compresses real JPEG files and hands back one compressed path per
 * source through its callback. One source lies in folders whose names contain dots; a copy of it
 * has no dot in its own name. Results may come from another thread, so the test drains the main
 * looper in a loop until both arrive or 20 seconds of real time pass.
 */
package com.daltato.picture_selector

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.Random

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCompressorTest {

    @Test
    fun compressesAPickedPhotoInADottedFolderToACmpJpeg() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Sandbox copies live under folders such as Android/data/com.daltato.bidding/...
        val photo = File(context.filesDir, "com.daltato.bidding/album.v2/photo.jpg").apply { parentFile!!.mkdirs() }
        // A fixed seed gives the same random noise every run; noise saved at quality 100
        // compresses badly, so the source exceeds 100 KB and a smaller output can be measured.
        val random = Random(7)
        val bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888)
        // OR-ing with -0x1000000 sets the alpha byte to 0xFF, so every pixel is opaque.
        for (y in 0 until 800) for (x in 0 until 800) bitmap.setPixel(x, y, random.nextInt() or -0x1000000)
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        assertTrue(photo.length() > 100 * 1024)
        // A copy whose own name has no dot.
        val bare = photo.copyTo(File(photo.parentFile, "photo"))

        // Keyed by source path, so two sources give two entries.
        val results = mutableMapOf<String?, String?>()
        ImageCompressor().onStartCompress(context, arrayListOf(Uri.fromFile(photo), Uri.fromFile(bare)), { source, compressed ->
            results[source] = compressed
        })
        val deadline = System.currentTimeMillis() + 20_000
        while (results.size < 2 && System.currentTimeMillis() < deadline) {
            // idle runs whatever was posted to the main thread; the sleep gives background work
            // real time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(2, results.size)
        for (path in results.values) {
            assertNotNull(path)
            val compressed = File(path!!)
            assertTrue(compressed.exists())
            assertTrue(compressed.name, compressed.name.startsWith("CMP_") && compressed.name.endsWith(".jpg"))
            // Each output must be smaller than the original file.
            assertTrue(compressed.length() < photo.length())
        }
    }
}
