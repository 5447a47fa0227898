package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RoundedBitmapTransformationTest {

    @Test
    fun roundsOnlyTheGivenCornerScaledFromOutputToCropPixels() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pool = Glide.get(context).bitmapPool
        val source = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // Radius 10 in output pixels; the output is half the source's size, so the crop's corner is 20.
        val transformation = RoundedBitmapTransformation(context, 10f, 0f, 0f, 0f)

        val result = transformation.transform(context, BitmapResource.obtain(source, pool)!!, 200, 100).get()

        assertEquals(400, result.width)
        assertEquals(200, result.height)
        assertEquals(0, Color.alpha(result.getPixel(4, 4)))
        assertEquals(Color.RED, result.getPixel(20, 20))
        assertEquals(Color.RED, result.getPixel(399, 0))
        assertEquals(Color.RED, result.getPixel(0, 199))
        assertEquals(Color.RED, result.getPixel(399, 199))
    }
}
