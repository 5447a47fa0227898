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
import com.daltato.bidding.R
import com.base.widget.recyclerview.XRecyclerView
import com.daltato.bidding.ui.activity.LaunchActivity
import com.daltato.bidding.ui.fragment.home.BiddingFragment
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
 * server on the port the app's base-URL setting names, goes through consent to the main screen, opens
 * the first notice of the home list and writes a PNG of each screen it reaches to
 * target/screenshots. Not part of the test suite.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
class StartApp {

    private val out = File("target/screenshots").apply { mkdirs() }
    private var shot = 0

    private fun settle(millis: Long = 3000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    private fun save(view: View, name: String) {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File(out, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }

    private fun screenshot(activity: Activity, name: String) {
        save(activity.window.decorView, name)
        (activity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog }
            ?.forEach { dialog: Dialog -> save(dialog.window!!.decorView, "$name-dialog") }
    }

    @Test
    fun start() {
        val server = ApiServer.start(8080)
        try {
            val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
            settle()
            screenshot(launch, "launch-consent")
            val dialog = (launch.supportFragmentManager.fragments.first() as DialogFragment).requireDialog()
            dialog.findViewById<TextView>(R.id.tv_accept).performClick()
            settle(1500)
            var intent = shadowOf(launch).nextStartedActivity
            var current: Activity = launch
            repeat(2) {
                while (intent != null) {
                    current = Robolectric.buildActivity(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)
                        .setup().get()
                    settle()
                    screenshot(current, intent!!.component!!.shortClassName.substringAfterLast('.'))
                    intent = shadowOf(current).nextStartedActivity
                }
                // then the home list's first row (row 0 is its header) opens that notice's details
                (current as? FragmentActivity)?.supportFragmentManager?.fragments?.filterIsInstance<BiddingFragment>()
                    ?.firstOrNull()?.view?.findViewById<XRecyclerView>(R.id.recyclerView)?.recyclerView
                    ?.findViewHolderForAdapterPosition(1)?.itemView?.performClick()
                intent = shadowOf(current).nextStartedActivity
            }
        } finally {
            server.stop()
        }
    }
}
