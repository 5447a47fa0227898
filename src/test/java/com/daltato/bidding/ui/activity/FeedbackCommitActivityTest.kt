/*
 * Tests FeedbackCommitActivity and the media preview under Robolectric against the StandIn server,
 * logged in before each test with image-read permission granted. pickImage taps the grid's last
 * cell to open the selector, hands back a PictureSelector result holding one small file, and waits
 * until one more grid item has a non-empty url. Each pick is therefore uploaded before the next
 * one starts. submit types the text and taps send, and uploadedPaths collects the non-empty paths
 * that the tests compare with the picture field the server stored. The last two tests open the
 * preview, first from the grid and then through PreviewBuilder in a bare FragmentActivity.
 */
package com.daltato.bidding.ui.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import binding.ImageGridAdapter
import com.base.util.dialog.CommonDialog
import com.base.widget.grid.ContentGridView
import com.daltato.bidding.R
import com.daltato.mediapreview.ImagePreviewFragment
import com.daltato.mediapreview.MediaDisplayFragment
import com.daltato.mediapreview.SimpleMediaPreviewActivity
import com.daltato.mediapreview.YPMedia
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preview.PreviewBuilder
import previewsupport.MediaType
import previewsupport.VideoPreviewConfig
import standin.StandIn
import java.io.File
import android.os.SystemClock
import com.luck.picture.lib.utils.DoubleUtils

/**
 * The feedback screen against the stand-in server: picks arrive as the selector's result would.
 */
@RunWith(RobolectricTestRunner::class)
class FeedbackCommitActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val standIn = StandIn()
    }

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun logIn() {
        standIn.pointAppAtIt()
        // The permission is granted on the shadow application, so the screen's read of picked
        // images goes ahead without a permission prompt.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES")
        standIn.logIn("13800000013")
    }

    private fun grid(activity: Activity) = activity.findViewById<ContentGridView>(R.id.gvImages)

    private fun adapter(activity: Activity) = grid(activity).adapter as ImageGridAdapter

    /** Taps the add slot, then answers the selector it opened with one picked file. */
    private fun pickImage(activity: FeedbackCommitActivity, name: String) {
        val adapter = adapter(activity)
        // Counts the items whose url is non-empty. The wait at the end needs this count to grow by
        // exactly one.
        val uploadedBefore = (0 until adapter.count).count { adapter.getItem(it).url.isNotEmpty() }
        // The selector ignores an open within 600 ms of the last one, and its mark outlives each test's clock.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }
            .setLong(null, SystemClock.elapsedRealtime() - 600)
        // The last position is tapped as the add slot. The view argument is null and the id is 0,
        // so only the position drives the click.
        grid(activity).performItemClick(null, adapter.count - 1, 0)
        // Robolectric records the startActivityForResult call. Reusing its intent lets
        // receiveResult match the request code the activity is waiting for.
        val opened = shadowOf(activity).nextStartedActivityForResult
        // The file holds three bytes. Only its path and the image/jpeg type given to
        // generateLocalMedia reach the screen.
        val file = File(app.cacheDir, name).apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val picked = PictureSelector.putIntentResult(
            arrayListOf(LocalMedia.generateLocalMedia(file.absolutePath, "image/jpeg"))
        )
        // Delivers RESULT_OK with the selector's packed list, as if the selector had returned.
        shadowOf(activity).receiveResult(opened.intent, Activity.RESULT_OK, picked)
        standIn.waitFor { (0 until adapter.count).count { adapter.getItem(it).url.isNotEmpty() } == uploadedBefore + 1 }
    }

    private fun submit(activity: FeedbackCommitActivity, text: String) {
        activity.findViewById<EditText>(R.id.edFeedbackInput).setText(text)
        // Idling applies the text change before the click reads the input.
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<Button>(R.id.btnFeedBack).performClick()
    }

    private fun uploadedPaths(activity: Activity): List<String> {
        val adapter = adapter(activity)
        return (0 until adapter.count).map { adapter.getItem(it).path }.filter { it.isNotEmpty() }
    }

    @Test
    fun feedbackWithTwoImagesReachesTheServerAndTheDialogClosesTheScreen() {
        val activity = Robolectric.buildActivity(FeedbackCommitActivity::class.java).setup().get()
        pickImage(activity, "one.jpg")
        pickImage(activity, "two.jpg")
        val paths = uploadedPaths(activity)
        submit(activity, "列表加载慢")
        // The counter counts the five characters typed, out of 500.
        assertEquals("5/500", activity.findViewById<TextView>(R.id.tvFeedBackInputCount).text.toString())

        standIn.waitFor { activity.vm.submitResult.value != null }
        val stored = standIn.server.feedbackList().last()
        assertEquals("列表加载慢", stored["content"])
        // The server stores the picture paths joined by commas, in grid order, so its value must
        // equal the paths the grid held before sending.
        assertEquals(paths.joinToString(","), stored["picture"])
        assertEquals(2, paths.size)

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().single()
        // The success dialog's positive button, taken from the com.base.http resources, closes the
        // screen.
        dialog.requireDialog().findViewById<View>(com.base.http.R.id.tvPositive).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun anImageDeletedBeforeSendingIsNotSent() {
        val activity = Robolectric.buildActivity(FeedbackCommitActivity::class.java).setup().get()
        pickImage(activity, "a.jpg")
        pickImage(activity, "b.jpg")
        val kept = uploadedPaths(activity)[1]
        // getView builds a new cell for position 0 with the grid as its parent. Clicking its flag
        // view deletes the first image, so only the second path, kept, is sent.
        val cell = adapter(activity).getView(0, null, grid(activity))
        cell.findViewById<View>(R.id.flag).performClick()

        submit(activity, "删掉一张")
        standIn.waitFor { activity.vm.submitResult.value != null }
        assertEquals(kept, standIn.server.feedbackList().last()["picture"])
    }

    @Test
    fun emptyFeedbackIsRefusedBeforeAnyRequest() {
        val activity = Robolectric.buildActivity(FeedbackCommitActivity::class.java).setup().get()
        val storedBefore = standIn.server.feedbackList().size
        // An empty text stops in the view model with an err message, and the server's feedback
        // list keeps its size.
        submit(activity, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请输入反馈内容", activity.vm.err.value?.msg)
        assertEquals(storedBefore, standIn.server.feedbackList().size)
    }

    @Test
    fun tappingAnImageOpensThePreviewOnIt() {
        val activity = Robolectric.buildActivity(FeedbackCommitActivity::class.java).setup().get()
        pickImage(activity, "x.jpg")
        pickImage(activity, "y.jpg")
        val tapped = adapter(activity).getItem(1).url
        // Position 1 is the second picked image, so the preview is expected to open on page 1.
        grid(activity).performItemClick(null, 1, 1)

        val intent: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleMediaPreviewActivity::class.java.name, intent.component?.className)
        val preview = Robolectric.buildActivity(SimpleMediaPreviewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val display = preview.supportFragmentManager.fragments.filterIsInstance<MediaDisplayFragment>().single()
        assertEquals(1, display.requireView().findViewById<ViewPager2>(com.luck.picture.yupao.R.id.viewPager).currentItem)
        // Pages are looked up by the tag "f" plus the url's hashCode, which is how this test
        // expects the pager to tag its item fragments. The page's arguments carry the same url.
        val page = display.childFragmentManager.findFragmentByTag("f" + tapped.hashCode())
        assertTrue(page is ImagePreviewFragment)
        assertEquals(tapped, page!!.requireArguments().getString("ImagePreviewFragment_Image_Url"))
    }

    @Test
    fun aRecreatedPreviewKeepsItsPagesAndAnUnplayedVideoCountsNoTime() {
        val played = mutableListOf<Int>()
        val callback = object : VideoPreviewConfig.MediaCallback {
            override fun onCreate(media: YPMedia?) {}
            // Records playMs for each media the preview reports as destroyed.
            override fun onDestroy(media: YPMedia?, playMs: Int, durationMs: Int) { played.add(playMs) }
            override fun onPause(media: YPMedia?) {}
            override fun onResume(media: YPMedia?) {}
            override fun onActive(media: YPMedia?) {}
        }
        val media = arrayListOf(YPMedia("https://cdn.example/a.jpg", MediaType.IMAGE), YPMedia("https://cdn.example/v.mp4", MediaType.VIDEO))
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PreviewBuilder.create().bindCallback(callback).create(1, media)).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // recreate destroys and rebuilds the activity. The video page reports one destroy with 0
        // ms played, since no playback ran, and the restored display still shows two pages, on
        // page 1.
        host.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(0), played)
        val display = host.get().supportFragmentManager.fragments.filterIsInstance<MediaDisplayFragment>().single()
        val pager = display.requireView().findViewById<ViewPager2>(com.luck.picture.yupao.R.id.viewPager)
        assertEquals(2, pager.adapter!!.itemCount)
        assertEquals(1, pager.currentItem)
    }
}
