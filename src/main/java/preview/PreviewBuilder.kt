package preview

import com.daltato.mediapreview.MediaDisplayFragment
import com.daltato.mediapreview.YPMedia
import previewsupport.VideoPreviewConfig
import java.util.ArrayList

/** Builds the preview pager with its config. */
class PreviewBuilder private constructor() {

    /**
     * Each builder has its own config, which the bind calls fill in before create.
     */
    private val config = PreviewConfig()

    /** Whether a video page starts playing by itself. */
    fun bindAutoPlay(autoPlay: Boolean) = apply { config.video.autoPlay = autoPlay }

    /**
     * Told of a video page's create, pause, resume, active and destroy. null removes the callback.
     */
    fun bindCallback(callback: VideoPreviewConfig.MediaCallback?) = apply { config.video.mediaCallback = callback }

    fun bindListener(listener: VideoPreviewConfig.ClickListener?) = apply { config.video.clickListener = listener }

    /** How long the video controller stays shown, in milliseconds. */
    fun bindControllerTimeout(controllerTimeoutMs: Int) = apply { config.video.controllerTimeoutMs = controllerTimeoutMs }

    fun bindStateListener(stateListener: VideoPreviewConfig.StateListener?) = apply { config.video.stateListener = stateListener }

    /**
     * An ARGB colour int, black unless set.
     */
    fun bindBackgroundColor(backgroundColor: Int) = apply { config.backgroundColor = backgroundColor }

    /** Told when the video controller shows or hides. */
    fun bindControllerVisibilityHandler(handler: ((Boolean) -> Unit)?) = apply { config.video.controllerVisibilityHandler = handler }

    /**
     * The config is set on the fragment after newInstance returns.
     */
    fun create(position: Int, list: ArrayList<YPMedia>?): MediaDisplayFragment =
        MediaDisplayFragment.newInstance(position, list).also { it.config = config }

    companion object {
        /**
         * The only way to get a builder, since the constructor is private.
         */
        fun create() = PreviewBuilder()
    }
}
