/*
 * Gives CommonGridViewLayout one local path and one remote URL with uploads on. Upload requests
 * are captured through setDoHttp rather than sent. The test then completes the upload by hand and
 * checks the server paths the grid returns and the views in each cell.
 */
package com.daltato.widget.view.grid

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ninegrid.UploadCallback
import ninegrid.UploadState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CommonGridViewLayoutTest {

    @Test
    fun picksAreShownWithAnAddTileAndUploadedPathsComeBack() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = CommonGridViewLayout(activity)
        val uploads = mutableMapOf<String, Pair<String, UploadCallback>>()
        // With localOnly false, setNewData starts an upload for each local path.
        grid.localOnly = false
        // Records each request by path with its token and callback.
        grid.setDoHttp { url, token, callback -> uploads[url] = token to callback }

        grid.setNewData(listOf("/sdcard/DCIM/a.jpg", "https://cdn.example/b.jpg"))
        val cells = grid.getChildAt(0) as RecyclerView
        // Two pictures and the add tile; only the local one is uploaded.
        assertEquals(3, cells.adapter!!.itemCount)
        assertEquals(setOf("/sdcard/DCIM/a.jpg"), uploads.keys)
        // No upload has finished yet, so there are no server paths.
        assertEquals(emptyList<String>(), grid.getOSSPaths())

        val (token, callback) = uploads.getValue("/sdcard/DCIM/a.jpg")
        // The Success state carries back the token given with the request.
        callback.onUploadStateChanged(UploadState.Success(token, "/sdcard/DCIM/a.jpg", "upload/a.jpg"))
        // The result is applied through the main looper, so it is idled before reading.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("upload/a.jpg"), grid.getOSSPaths())

        // Measuring and laying out creates the view holders that findViewHolderForAdapterPosition
        // returns.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        grid.layout(0, 0, 1080, grid.measuredHeight)
        // Each picture can be deleted; the add tile cannot.
        val delete = com.daltato.widget.view.R.id.imgDel
        assertEquals(View.VISIBLE, cells.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(delete).visibility)
        // Position 2 is the add tile.
        assertEquals(View.GONE, cells.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(delete).visibility)
        // The uploaded picture stays shown.
        assertEquals(View.VISIBLE, cells.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(com.daltato.widget.view.R.id.ivImg).visibility)
    }
}
