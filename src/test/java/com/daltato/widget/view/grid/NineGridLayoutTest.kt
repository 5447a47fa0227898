/*
 * Tests NineGridLayout and NineGridAdapter. The add tile is shown only while there is room below
 * the maximum, and tapping it asks for the room left. A delete is reported before and after
 * removal. Local paths raise Upload events, an upload result is stored on its item, and a failed
 * video can be sent again. grid(maxNum) builds the layout from an attribute set and records every
 * GridEvent. cells() measures at 1080 px, lays out and idles so rows are bound before they are
 * clicked.
 */
package com.daltato.widget.view.grid

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.daltato.widget.view.R
import ninegrid.GridEvent
import ninegrid.GridItem
import ninegrid.ItemType
import ninegrid.UploadState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NineGridLayoutTest {

    /**
     * Every GridEvent in the order it was raised, shared by the grid built in each test.
     */
    private val events = mutableListOf<GridEvent>()

    private fun grid(maxNum: Int): NineGridLayout {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ngMaxNum, "$maxNum").build()
        return NineGridLayout(ApplicationProvider.getApplicationContext(), attrs).apply {
            setGridEventListener { events.add(it) }
        }
    }

    private fun NineGridLayout.cells(): RecyclerView {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        layout(0, 0, 1080, measuredHeight)
        // Runs posted work so the rows are bound before they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        return findViewById(R.id.recycle)
    }

    private fun RecyclerView.click(position: Int, id: Int) {
        findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id).performClick()
    }

    @Test
    fun addTileAsksForTheRoomLeft() {
        val grid = grid(maxNum = 3)
        grid.setNewData(arrayListOf("https://cdn.example/a.jpg"))
        val cells = grid.cells()
        // One picture plus the add tile.
        assertEquals(2, cells.adapter!!.itemCount)

        cells.click(1, R.id.ivImg)
        // A maximum of 3 minus one picture leaves room for 2.
        assertEquals(listOf(GridEvent.Add(2)), events)
        // A remote picture is shown, so tapping it previews it.
        cells.click(0, R.id.ivImg)
        // Tapping the image of a remote picture raises Preview.
        assertTrue(events.last() is GridEvent.Preview)
    }

    @Test
    fun deleteTellsBeforeAndAfterAndBringsBackTheAddTile() {
        val grid = grid(maxNum = 2)
        grid.setNewData(arrayListOf("https://cdn.example/a.jpg", "https://cdn.example/b.jpg"))
        val cells = grid.cells()
        // Full: no add tile.
        assertEquals(2, cells.adapter!!.itemCount)

        // Tapping delete on the first picture.
        cells.click(0, R.id.ivDelete)
        // Delete comes before the removal and Deleted after it; the Delete event names the removed
        // item.
        assertEquals(listOf("Delete", "Deleted"), events.map { it.javaClass.simpleName })
        assertEquals("https://cdn.example/a.jpg", (events[0] as GridEvent.Delete).item.url)
        assertEquals(listOf("https://cdn.example/b.jpg"), grid.getImageUrl())
        // With one picture under a maximum of 2, the add tile comes back at the end.
        assertEquals(ItemType.Add, (cells.adapter as NineGridAdapter).data.last().type)
    }

    @Test
    fun aFullListGetsNoAddTile() {
        // Edit mode with two items and a maximum of 2 leaves no room, so no add tile is shown.
        val adapter = NineGridAdapter().apply { editMode = true; maxCount = 2 }
        adapter.setData(arrayListOf(GridItem(url = "https://cdn.example/a.jpg"), GridItem(url = "https://cdn.example/b.jpg")))
        assertEquals(2, adapter.itemCount)
    }

    @Test
    fun aGridMadeInCodeShowsItsPicturesAndTheAddTile() {
        // Built without attributes, the default maximum still leaves room for an add tile.
        val grid = NineGridLayout(ApplicationProvider.getApplicationContext())
        grid.setNewData(arrayListOf("https://cdn.example/a.jpg"))
        // Two laid-out rows: the picture and the add tile.
        assertEquals(2, grid.cells().childCount)
    }

    @Test
    fun localPathsAreUploadedAndAFailedVideoCanBeSentAgain() {
        val grid = grid(maxNum = 9)
        grid.setNewData(arrayListOf("/sdcard/DCIM/a.jpg"))
        // Exactly one event is raised, an Upload, because the only item is a local path.
        val upload = events.single() as GridEvent.Upload
        assertEquals("/sdcard/DCIM/a.jpg", upload.item.path)

        // The result is matched to the item by its id.
        grid.uploadCallback.onUploadStateChanged(UploadState.Success(upload.item.id, "/sdcard/DCIM/a.jpg", "upload/a.jpg"))
        // The server path is on the item before its row is drawn again.
        assertEquals("upload/a.jpg", grid.getAllData().single().uploadedPath)

        val video = GridItem(type = ItemType.Video, path = "/sdcard/DCIM/v.mp4", name = "v.mp4")
        grid.setNewDataEntity(arrayListOf(video))
        // The failure is matched to the video by its id.
        grid.uploadCallback.onUploadStateChanged(UploadState.Failure(video.id, "timeout"))
        val cells = grid.cells()
        // The video's position is looked up in the adapter data rather than assumed.
        val position = (cells.adapter as NineGridAdapter).data.indexOf(video)
        cells.click(position, R.id.ivAgainImage)
        // Again carries the item and its position.
        assertEquals(GridEvent.Again(video, position), events.last())
    }
}
