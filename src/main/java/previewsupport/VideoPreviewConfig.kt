/*
 * Holds the options and listener slots of one video preview page. PreviewBuilder fills the fields,
 * and PreviewConfig.release nulls the four listener slots. The three nested interfaces are what
 * callers implement to hear the media lifecycle, clicks and player state.
 */
package previewsupport

import com.daltato.mediapreview.YPMedia

/** What a video preview page plays with and whom it tells. */
class VideoPreviewConfig {

    interface MediaCallback {
        fun onCreate(media: YPMedia?)
        fun onDestroy(media: YPMedia?, playMs: Int, durationMs: Int)
        fun onPause(media: YPMedia?)
        fun onResume(media: YPMedia?)
        fun onActive(media: YPMedia?)
    }

    interface ClickListener {
        fun onPlayClick()
        fun onPlayerClick()
    }

    interface StateListener {
        fun onPlaying(playing: Boolean)
        fun onState(state: Int)
    }

    var mediaCallback: MediaCallback? = null
    var clickListener: ClickListener? = null
    var stateListener: StateListener? = null
    var autoPlay = false
    var repeatEnabled = false
    /**
     * Defaults to 3000 ms, the same value PreviewManager.controllerTimeoutMs returns.
     */
    var controllerTimeoutMs: Int = 3000
    var controllerVisibilityHandler: ((Boolean) -> Unit)? = null
}
