package start

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.R
import com.daltato.bidding.ui.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import standin.ApiServer
import java.io.File
import java.time.Duration

/**
 * The start command (README): runs the app on Robolectric from LaunchActivity against the stand-in
 * server on the port the app's base-URL setting names, goes through consent to the main screen, its four tabs and the first notice's details, and
 * writes a PNG of each screen it reaches to target/screenshots. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartApp {

    /**
     * Files are written relative to the working directory the test runs in.
     */
    private val out = File("target/screenshots").apply { mkdirs() }
    private var shot = 0

    /**
     * Moves the main looper's clock 50 ms per pass and sleeps 20 ms of real time, so posted work
     * and background threads both progress. The default of 3000 ms allows at most 150 passes.
     */
    private fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun save(view: View, name: String) {
        // Bitmap.createBitmap rejects a zero width or height, which a view not yet laid out has,
        // so each side is at least 1.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The counter prefixes each name so the files sort in the order taken. For example, the
        // third shot named "tab1" becomes "03-tab1.png".
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    /**
     * Dialogs draw in their own windows, so the activity's decor view lacks them. Each shown
     * DialogFragment's dialog is saved separately with a "-dialog" suffix.
     */
    private fun screenshot(activity: Activity, name: String) {
        save(activity.window.decorView, name)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog }
            ?.forEach { dialog: Dialog -> save(dialog.window!!.decorView, "$name-dialog") }
    }

    @Test
    fun start() {
        // A fixed port, unlike the test rule's 0, because the app's base URL names it.
        val server = ApiServer.start(8080)
        try {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            settle()
            screenshot(launch, "launch-consent")
            // Expects the launch activity's first fragment to be the consent DialogFragment. The
            // cast or `requireDialog` throws otherwise.
            val dialog = (launch.supportFragmentManager.fragments.first() as DialogFragment).requireDialog()
            dialog.findViewById<TextView>(R.id.tv_accept).performClick()
            settle(1500)
            // Robolectric only records started intents, and `nextStartedActivity` takes each one
            // off the list. The loop builds every activity itself from its intent and ends at the
            // first one that starts nothing, which must be the main screen.
            var intent = shadowOf(launch).nextStartedActivity
            var current: Activity = launch
            while (intent != null) {
                current = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
                    .setup().get()
                settle()
                screenshot(current, intent.component!!.shortClassName.substringAfterLast('.'))
                intent = shadowOf(current).nextStartedActivity
            }
            // The other tabs through the bottom bar, back to home, then the first notice's details.
            val main = current as FragmentActivity
            val pager = main.findViewById<ViewPager2>(R.id.viewPager)
            // Each pair is the tab index used in the file name and the bottom-bar item to click.
            // Ending on 0 leaves the home tab shown for the list click below.
            for ((tab, item) in listOf(1 to R.id.itv2, 2 to R.id.itv3, 3 to R.id.itv4, 0 to R.id.itv1)) {
                // The click goes to the fragment now shown, found by ViewPager2's "f" plus item
                // tag. The bar therefore lives inside each tab's fragment.
                main.supportFragmentManager.findFragmentByTag("f${pager.currentItem}")!!.requireView()
                    .findViewById<View>(item).performClick()
                settle(1500)
                screenshot(main, "tab$tab")
            }
            // Position 1's holder must already be bound after settling, or the `!!` throws.
            main.supportFragmentManager.findFragmentByTag("f0")!!.requireView()
                .findViewById<XRecyclerView>(R.id.recyclerView).recyclerView
                .findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            // The details screen is built from its intent just as in the chain above, but only
            // once.
            val details = shadowOf(main).nextStartedActivity
            val screen = Robolectric.buildActivity(Class.forName(details.component!!.className) as Class<Activity>, details)
                .setup().get()
            settle()
            screenshot(screen, details.component!!.shortClassName.substringAfterLast('.'))
        } finally {
            server.stop()
        }
    }
}
