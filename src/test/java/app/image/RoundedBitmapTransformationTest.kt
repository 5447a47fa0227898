/*
 * Checks RoundedBitmapTransformation's corner scaling and ViewBackgroundLoader's tag check under
 * Robolectric, with native graphics so that real pixels can be read back. The first test rounds
 * only the top-left corner. It checks that the radius scales by source size over requested size,
 * also on a second call with the same instance. The second test starts four background loads and
 * rebinds three of the views before the loads finish. It then checks that only the untouched view
 * gets a background.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.daltato.widget.view.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * NATIVE graphics mode makes Bitmap drawing real, so getPixel returns the colours actually drawn.
 */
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

        // The result keeps the source size of 400 by 200, as asserted below, so the corner is cut
        // on the full bitmap rather than on a scaled copy.
        val result = transformation.transform(context, BitmapResource.obtain(source, pool)!!, 200, 100).get()

        assertEquals(400, result.width)
        assertEquals(200, result.height)
        // With radius 20 the arc is centred at (20,20); (4,4) lies about 22.6 from it, outside, so
        // it is cleared, while (20,20) stays red.
        assertEquals(0, Color.alpha(result.getPixel(4, 4)))
        assertEquals(Color.RED, result.getPixel(20, 20))
        // The other three corners keep their edge pixels red, since their radii are 0.
        assertEquals(Color.RED, result.getPixel(399, 0))
        assertEquals(Color.RED, result.getPixel(0, 199))
        assertEquals(Color.RED, result.getPixel(399, 199))

        // The loader transforms twice with one instance; the corner stays 20, not 40.
        val again = transformation.transform(context, BitmapResource.obtain(source, pool)!!, 200, 100).get()
        assertEquals(0, Color.alpha(again.getPixel(4, 4)))
        // (8,8) lies about 17 from (20,20), inside a radius of 20, so it stays red; a doubled
        // radius of 40 would centre the arc at (40,40), about 45 away, and clear it.
        assertEquals(Color.RED, again.getPixel(8, 8))
    }

    @Test
    fun anImmediateLoadLeavesAViewReboundToAnotherTag() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val image = BitmapDrawable(context.resources, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888))
        // Each view is tagged "old" under R.id.action_container and measured to an exact 40 by 40.
        val views = List(4) {
            View(context).apply {
                setTag(R.id.action_container, "old")
                measure(View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
            }
        }
        // Every load names "old" as the tag it expects, over four-corner rounding, no radius and
        // two single radii.
        ViewBackgroundLoader.setRoundedBackground(views[0], image, 0f, 0f, 0f, 0f, "old")
        ViewBackgroundLoader.setBackgroundImage(views[1], image, 0f, "old")
        ViewBackgroundLoader.setBackgroundImage(views[2], image, 8f, "old")
        ViewBackgroundLoader.setBackgroundImage(views[3], image, 6f, "old")
        // the first three are rebound before their loads end; the last keeps its tag
        views.take(3).forEach { it.setTag(R.id.action_container, "new") }

        // Polls the main looper for up to 10 seconds until the one view that kept its tag has its
        // background.
        val end = System.currentTimeMillis() + 10_000
        while (views[3].background == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A further wait and idle lets the other loads finish as well, so a missing background
        // means the load was skipped, not still pending.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, false, true), views.map { it.background != null })
    }
}
