/*
 * Holds process-wide state that the next preview screen is opened with. Each setter returns the
 * object itself, so calls chain before start. start passes titleVisible straight to
 * SimpleMediaPreviewActivity. Only titleVisible, downloadEnabled, currentListener and tapListener
 * can be set. The other getters return fixed values: no auto play, no callbacks, a 3000 ms
 * controller timeout and a black background.
 */
package preview

import android.content.Context
import android.graphics.Color
import com.daltato.mediapreview.SimpleMediaPreviewActivity
import com.daltato.mediapreview.YPMedia
import previewsupport.VideoPreviewConfig

/**
 * What the next preview screen is opened with; set before start, released when that screen
 * closes.
 */
object PreviewManager {

    private var titleVisible = false
    private var downloadEnabled = false
    private var currentListener: ((Int, YPMedia) -> Unit)? = null
    private var tapListener: VideoPreviewConfig.ClickListener? = null

    /**
     * apply returns PreviewManager, so showCount(true).onTap(l).start(...) reads as one chain.
     */
    fun showCount(show: Boolean) = apply { titleVisible = show }

    fun canDownload(enabled: Boolean) = apply { downloadEnabled = enabled }

    fun onCurrent(listener: ((Int, YPMedia) -> Unit)?) = apply { currentListener = listener }

    fun onTap(listener: VideoPreviewConfig.ClickListener?) = apply { tapListener = listener }

    /** Opens the preview at position; the title counts pages when showCount is set. */
    fun start(context: Context, position: Int, list: List<YPMedia>) =
        SimpleMediaPreviewActivity.start(context, position, list, titleVisible)

    fun autoPlay() = false

    fun callback(): VideoPreviewConfig.MediaCallback? = null

    fun listener() = tapListener

    fun controllerTimeoutMs() = 3000

    fun stateListener(): VideoPreviewConfig.StateListener? = null

    fun backgroundColor() = Color.BLACK

    fun controllerVisibilityHandler(): ((Boolean) -> Unit)? = null

    fun isTitleVisible() = titleVisible

    fun pageListener() = currentListener

    /**
     * Puts all four settable fields back to their defaults, so a later preview that sets nothing
     * opens without the count title or the previous listeners.
     */
    fun release() {
        titleVisible = false
        downloadEnabled = false
        currentListener = null
        tapListener = null
    }
}
