/*
 * Shows a full-page preview of one video, passed in as a YPMedia through the fragment arguments,
 * with an ExoPlayer inside a PlayerView. Lifecycle callbacks set up the views and player, load the
 * source lazily, and report each stage to the VideoPreviewConfig callbacks. A single
 * Player.Listener keeps the cover image and play button in step with playback, records the
 * duration and tracks playing time. setConfig must run before the view is created, because
 * onCreateView and initPlayer read autoPlay, the timeout and the callbacks only once.
 */
package com.daltato.mediapreview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.luck.picture.yupao.R
import com.luck.picture.yupao.databinding.PictureFragmentVideoPreviewBinding
import com.daltato.scafold.binding.BindViewMangerV2
import image.ImageLoader
import config.DataBindingConfig
import previewsupport.MediaUtils
import previewsupport.VideoPreviewConfig
import ext.setOnClick
import java.io.File

class VideoPreviewFragment : Fragment() {

    /**
     * Read once from the arguments set by newInstance; null if no media was passed, and then every
     * media step is skipped.
     */
    private val media by lazy {
        arguments?.getParcelable(KEY_MEDIA) as YPMedia?
    }

    private var config: VideoPreviewConfig = VideoPreviewConfig()

    companion object Factory {
        private const val KEY_MEDIA = "VideoPreviewFragment_Media"

        // Stores the media in a Bundle rather than a constructor argument so it comes back when
        // the system recreates the fragment.
        fun newInstance(media: YPMedia?): VideoPreviewFragment {
            val fragment = VideoPreviewFragment()
            val bundle = Bundle()
            bundle.putParcelable(KEY_MEDIA, media)
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * Guards prepareMedia so the source is set only once per player.
     */
    private var sourceSet = false
    private lateinit var binding: PictureFragmentVideoPreviewBinding
    private var viewWidth: Int = 0
    private var viewHeight: Int = 0
    /**
     * A value of 0 means playback has not started yet; the first onIsPlayingChanged(true) sets it.
     */
    private var playStartTime: Long = 0
    private var accumulatedTime: Long = 0
    private var pauseTime: Long = 0
    private var duration: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BindViewMangerV2.inflate(
            this,
            inflater,
            container,
            DataBindingConfig(R.layout.picture_fragment_video_preview, 0, null),
        )

        config.mediaCallback?.onCreate(media)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        initPlayer()

        if (config.autoPlay) {
            prepareMedia()
        }
    }

    /**
     * Releases the player along with the view; a later onViewCreated builds a new one in
     * initPlayer.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.playerView.player?.release()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Playing time is wall time from the first play to the last stop (onPause has stopped
        // playback by now) minus the paused spans between; if playback never started, both marks
        // are 0 and so is the result.
        var timeDelta = (pauseTime - playStartTime - accumulatedTime).toInt()
        timeDelta = if (timeDelta < 0) 0 else timeDelta

        config.mediaCallback?.onDestroy(media, timeDelta, duration)
    }

    override fun onPause() {
        super.onPause()

        // Pausing here also stamps pauseTime through the listener, which onDestroy relies on.
        pausePlayback()

        config.mediaCallback?.onPause(media)
    }

    override fun onResume() {
        super.onResume()

        config.mediaCallback?.onResume(media)
    }

    override fun onStart() {
        super.onStart()

        config.mediaCallback?.onActive(media)
    }

    override fun onStop() {
        super.onStop()

        config.mediaCallback?.onActive(media)
    }

    private fun initViews() {
        // Deferred until after layout, so the stored width and height are the measured ones rather
        // than 0.
        view?.post {
            viewHeight = view?.height ?: 0
            viewWidth = view?.width ?: 0
        }

        binding.ivPlayVideo.setOnClick {
            togglePlayback()

            config.clickListener?.onPlayClick()
        }

        binding.playerView.setOnClick {
            togglePlayback()

            config.clickListener?.onPlayerClick()
        }

        media?.run {
            ImageLoader.load(
                requireContext(),
                if (coverImg.isNullOrEmpty()) path else coverImg,
                0,
                binding.previewImage
            )
        }

    }

    private fun initPlayer() {
        binding.playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_ALWAYS)

        val player = ExoPlayer.Builder(requireContext()).build()

        binding.playerView.player = player

        player.addListener(playerListener)

        // With autoPlay, the player starts on its own as soon as prepareMedia finishes preparing
        // the source.
        player.playWhenReady = config.autoPlay

        binding.playerView.useController = true

        binding.playerView.controllerShowTimeoutMs = config.controllerTimeoutMs

        binding.playerView.setControllerVisibilityListener {
            config.controllerVisibilityHandler?.invoke(it == View.VISIBLE)
        }
    }

    /**
     * 设置播放源
     */
    private fun prepareMedia() {
        if (sourceSet) {
            return
        }

        val player = binding.playerView.player ?: return

        media?.run {
            // Three path forms: a content-style Uri string is parsed, a remote address is passed
            // as is, and anything else is treated as a local file path.
            val mediaItem = if (MediaUtils.isUri(path)) {
                MediaItem.fromUri(Uri.parse(path))
            } else if (MediaUtils.isRemote(path)) {
                MediaItem.fromUri(path)
            } else {
                MediaItem.fromUri(File(path).toUri())
            }

            player.repeatMode = if (config.repeatEnabled) Player.REPEAT_MODE_ALL else Player.REPEAT_MODE_OFF

            player.setMediaItem(mediaItem)

            player.prepare()

            // Set only when media is non-null, so a missing media leaves later calls free to
            // retry.
            sourceSet = true
        }
    }

    private fun updatePlayButton() {
        binding.playerView.player?.run {
            val playing =
                playbackState != Player.STATE_ENDED && playbackState != Player.STATE_IDLE && isPlaying
            val hidePlayButton = playbackState == Player.STATE_BUFFERING || playing

            binding.ivPlayVideo.visibility = if (hidePlayButton) View.GONE else View.VISIBLE
        }
    }

    fun togglePlayback() {
        val player = binding.playerView.player ?: return

        // Loads the source on the first tap when autoPlay is off.
        prepareMedia()

        if (player.isPlaying) {
            pausePlayback()
        } else {
            startPlayback()
        }
    }

    /**
     * 开始播放
     */
    fun startPlayback() {
        binding.playerView.player?.run {
            when (playbackState) {
                // An idle player, such as one that has not been prepared, is prepared again before
                // play.
                Player.STATE_IDLE -> {
                    prepare()
                }
                // A finished video restarts from the start rather than staying at the end.
                Player.STATE_ENDED -> {
                    seekTo(/* position= */ 0)
                }
                else -> {
                    //empty
                }
            }

            play()
        }
    }

    /**
     * 暂停
     */
    fun pausePlayback() {
        binding.playerView.player?.pause()
    }

    fun setConfig(config: VideoPreviewConfig) {
        this.config = config
    }

    private val playerListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            config.stateListener?.onPlaying(isPlaying)

            // Worked example: play at 1000, pause at 3000, resume at 5000 adds 2000 to
            // accumulatedTime, stop at 9000, so onDestroy reports 9000 - 1000 - 2000 = 6000 ms.
            if (isPlaying) {
                if (config.autoPlay) {
                    binding.playerView.showController()
                }

                if (playStartTime == 0L) {
                    playStartTime = System.currentTimeMillis()
                } else {
                    accumulatedTime += System.currentTimeMillis() - pauseTime
                }
            } else {
                pauseTime = System.currentTimeMillis()
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_READY) {
                // The cover stays visible until the first frame is ready or buffering begins.
                binding.previewImage.visibility = View.GONE

                // Stored in milliseconds and also written back to the media object so callers can
                // read it.
                duration = (binding.playerView.player?.duration ?: 0).toInt()

                media?.duration = duration
            }

            if (state == Player.STATE_BUFFERING) {
                binding.previewImage.visibility = View.GONE
            }

            config.stateListener?.onState(state)
        }

        // onEvents runs after each batch of player changes, so the button is refreshed once per
        // batch rather than per event.
        override fun onEvents(player: Player, events: Player.Events) {
            updatePlayButton()
        }
    }
}
