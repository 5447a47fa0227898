/*
 * Scrolls a RecyclerView of tagged rows down and back with BindScrollListener attached and checks
 * the exposure report for a row that came into view and left it. Each row's tag is an ExposureTag
 * that carries its position in extData. The test first reads the listener's bookkeeping on the tag
 * (isUpload, startTime, endTime), then the JSON lines logged under the "pointer" tag. Looper time
 * is advanced virtually, and the log is polled against a real-time deadline because the report may
 * be written later.
 */
package com.daltato.pointer.exposure

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BindScrollListenerTest {

    @Test
    fun anItemScrolledIntoViewAndOutReportsHowLongItWasShown() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // 30 rows of 100 px each in a 300 px tall list, so three rows are visible before
        // scrolling.
        val tags = List(30) { ExposureTag("n$it", "notice_exposure", extData = mapOf("position" to it)) }
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(activity).apply {
                        layoutParams = ViewGroup.LayoutParams(100, 100)
                    }) {}

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    holder.itemView.tag = tags[position]
                }

                override fun getItemCount() = tags.size
            }
            addOnScrollListener(BindScrollListener())
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 100, 300) })
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()

        // Moving down 1000 px brings row 10, whose top starts at 1000, to the top of the view.
        list.smoothScrollBy(0, 1000)
        looper.idleFor(Duration.ofSeconds(5))
        // Holding at the bottom for another 2.5 s of looper time makes row 10's shown time at
        // least 2.5 s.
        looper.idleFor(Duration.ofMillis(2500))
        // Scrolling back up takes row 10 out of view, which ends its exposure.
        list.smoothScrollBy(0, -1000)
        looper.idleFor(Duration.ofSeconds(5))

        val shown = tags[10]
        assertTrue(shown.isUpload)
        // The tag's times are in milliseconds, so dividing by 1000.0 gives seconds.
        val expected = (shown.endTime - shown.startTime) / 1000.0
        assertTrue(expected >= 2.5)
        val deadline = System.currentTimeMillis() + 5000
        var reports: List<JSONObject>
        do {
            Thread.sleep(20)
            reports = ShadowLog.getLogsForTag("pointer").map { JSONObject(it.msg) }
                .filter { it.getString("event_name") == "notice_exposure" && it.getInt("position") == 10 }
        } while (reports.isEmpty() && System.currentTimeMillis() < deadline)
        // Exactly one report for position 10, and its exposure_duration matches the tag's times
        // within 0.001 s.
        assertEquals(1, reports.size)
        assertEquals(expected, reports[0].getDouble("exposure_duration"), 0.001)
    }
}
