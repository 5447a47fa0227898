/*
 * Checks the shared activity base class: how it places a subclass's layout under a toolbar, which
 * view model it creates, how a finish listener can hold the screen open, and how CommonDialog
 * feeds its input to the positive button. activity() builds a bare BaseActivity and gives it a
 * small library layout, for tests that need a live screen but no app content.
 */
package com.base.base

import android.os.Looper
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.base.http.R
import com.base.util.dialog.CommonDialog
import app.device.AppInfo
import com.daltato.bidding.ui.activity.usercenter.AboutUsActivity
import com.daltato.bidding.vm.HomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {

    private fun activity() = Robolectric.buildActivity(BaseActivity::class.java).setup().get().apply {
        setContentView(R.layout.list_empty_layout)
    }

    @Test
    fun anAppScreenGetsItsViewModelItsLayoutAndTheToolbarAboveIt() {
        val activity = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        // The content frame keeps the layout as its only child, as data binding expects.
        assertEquals(1, content.childCount)
        // The toolbar is a sibling of the content frame, not inside it, and it comes before the
        // frame in their shared parent.
        assertSame(content.parent, activity.toolbar.parent)
        assertTrue((content.parent as ViewGroup).indexOfChild(activity.toolbar) < (content.parent as ViewGroup).indexOfChild(content))

        assertTrue(activity.vm is HomeViewModel)
        assertEquals("关于我们", activity.toolbar.title)
        // The version row shows the app's version name with a V in front.
        assertEquals("V" + AppInfo.getVersionName(), activity.findViewById<TextView>(com.daltato.bidding.R.id.tvVersion).text.toString())
    }

    @Test
    fun finishListenerKeepsTheScreenOpenUntilItAllows() {
        val activity = activity()
        var allow = false
        // The listener returns true to hold the screen open, and both finish and the back press
        // consult it.
        activity.setOnActivityFinishListener { !allow }
        activity.finish()
        // While allow is false the listener answers true, so finish is refused.
        assertFalse(activity.isFinishing)
        allow = true
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun commonDialogShowsItsTextAndHandsTheInputToThePositiveButton() {
        val activity = activity()
        var confirmed: String? = null
        // With inputMode set, the message becomes the editable field's starting text, so onConfirm
        // receives it when nothing is typed.
        val dialog = CommonDialog.Builder(activity, "提示", "是否保存？", inputMode = true)
            .setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onConfirm(text: String) {
                    confirmed = text
                }
            }).create()
        dialog.showDialog(activity.supportFragmentManager)
        // Showing a DialogFragment commits a fragment transaction on the main looper, so the
        // looper has to run before the dialog exists.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = dialog.requireDialog()
        assertEquals("提示", shown.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("是否保存？", shown.findViewById<EditText>(R.id.etContent).text.toString())
        shown.findViewById<TextView>(R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("是否保存？", confirmed)
        // After the confirm, the fragment has dismissed and no longer holds a dialog.
        assertNull(dialog.dialog)
    }
}
