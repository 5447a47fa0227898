package preview

import android.graphics.Color
import previewsupport.VideoPreviewConfig

/** What a preview pager is shown with; video pages share its video settings. */
class PreviewConfig {
    /**
     * Black unless set. video holds the settings every video page shares.
     */
    var backgroundColor: Int = Color.BLACK
    var video = VideoPreviewConfig()

    /** Drops the callbacks so a closed preview holds no caller. */
    fun release() {
        // Only the callbacks are dropped. autoPlay, repeatEnabled and the timeout keep their
        // values.
        video.mediaCallback = null
        video.clickListener = null
        video.stateListener = null
        video.controllerVisibilityHandler = null
    }
}
