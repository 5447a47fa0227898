package preview

import com.daltato.mediapreview.MediaDisplayFragment
import com.daltato.mediapreview.YPMedia
import previewsupport.VideoPreviewConfig
import java.util.ArrayList

/** Builds the preview pager with its config. */
class PreviewBuilder private constructor() {

    private val config = PreviewConfig()

    /** Whether a video page starts playing by itself. */
    fun bindLoader(autoPlay: Boolean) = apply { config.video.autoPlay = autoPlay }

    fun bindCallback(callback: VideoPreviewConfig.MediaCallback?) = apply { config.video.mediaCallback = callback }

    fun bindListener(listener: VideoPreviewConfig.ClickListener?) = apply { config.video.clickListener = listener }

    /** How long the video controller stays shown, in milliseconds. */
    fun bindTheme(controllerTimeoutMs: Int) = apply { config.video.controllerTimeoutMs = controllerTimeoutMs }

    fun bindTarget(stateListener: VideoPreviewConfig.StateListener?) = apply { config.video.stateListener = stateListener }

    fun bindColor(backgroundColor: Int) = apply { config.backgroundColor = backgroundColor }

    /** Told when the video controller shows or hides. */
    fun bindIndicator(handler: ((Boolean) -> Unit)?) = apply { config.video.controllerVisibilityHandler = handler }

    fun create(position: Int, list: ArrayList<YPMedia>?): MediaDisplayFragment =
        MediaDisplayFragment.newInstance(position, list).also { it.config = config }

    companion object {
        fun create() = PreviewBuilder()
    }
}
