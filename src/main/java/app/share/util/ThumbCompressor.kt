package app.share.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Makes a share thumb no bigger than the size the WeChat SDK accepts.
 */
object ThumbCompressor {

    /**
     * JPEG bytes of bitmap under maxBytes: lowers the quality first, then halves the size.
     */
    fun compress(bitmap: Bitmap, maxBytes: Int): ByteArray {
        var current = bitmap
        while (true) {
            var quality = 100
            while (quality > 0) {
                val out = ByteArrayOutputStream()
                current.compress(Bitmap.CompressFormat.JPEG, quality, out)
                if (out.size() <= maxBytes) return out.toByteArray()
                // Tries quality 100, 90, down to 10: ten attempts for each size.
                quality -= 10
            }
            // A side of one pixel cannot be halved further, so an empty array is returned.
            if (current.width <= 1 || current.height <= 1) return ByteArray(0)
            // Halving e.g. 801x600 gives 400x300; integer division rounds down.
            current = Bitmap.createScaledBitmap(current, current.width / 2, current.height / 2, true)
        }
    }
}
