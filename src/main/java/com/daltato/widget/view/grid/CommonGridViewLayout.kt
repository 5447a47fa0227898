/*
 * Shows up to three images in a grid and, while there is room, adds a trailing add tile. When
 * localOnly is false, each local image path is passed with a token to the doHttp function the
 * caller supplies. The UploadCallback turns each upload state into a Handler message, and on the
 * main thread handleMessage finds the image with that token, updates its progress, uploaded path
 * or done flag, and then refreshes the grid. getOSSPaths returns the uploaded paths collected this
 * way.
 */
package com.daltato.widget.view.grid

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.select.AppContext
import app.statusbar.DensityUtils
import com.daltato.widget.image.ProgressImageView
import com.daltato.widget.view.R
import imagegrid.BaseItemAdapter
import image.ImageLoader
import ninegrid.UploadCallback
import ninegrid.UploadState
import java.util.regex.Pattern

/**
 * @property images ArrayList<ImageItem>
 * @property maxCount Int
 * @property addImagesListener OnAddImagesListener?
 * @property delImageListener OnDelImageListener?
 * @property mHandler Handler?
 * @property ossEnabled Boolean
 * @property listener UploadCallback
 * @property urlPattern String
 * @property keyToken String
 * @property keyOtherData String
 * @property keyUploadUrl String
 * @property keyProgress String
 * @property msgSetText Int
 * @property msgSetProgress Int
 * @property msgNoop Int
 * @property msgSetDone Int
 */
class CommonGridViewLayout : FrameLayout {

    /**
     * Message codes shared by sendUploadMessage and handleMessage, so they must stay distinct.
     */
    private val msgSetText = 0

    private val msgSetProgress = 1

    private val msgNoop = 2

    private val msgSetDone = 3

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * This is null when the context is not an Activity; then mHandler is null and every upload
     * message is dropped.
     */
    private var activity: Activity? = context as? Activity

    /**
     * This caps the grid: addImages rejects batches that would pass it, and the adapter trims to
     * it.
     */
    private val maxCount = 3

    private val images: ArrayList<ImageItem> = ArrayList()

    /**
     * Properties initialise in declaration order, so this adapter must be declared above the init
     * block that attaches it; the 8dp padding is only computed on first bind.
     */
    private var adapter: GridImageAdapter? = GridImageAdapter(false, lazy { DensityUtils.dp2px(context, 8f) })

    init {
        // The grid is this layout's only child, AppContext's images-per-row columns wide.
        addView(RecyclerView(context).also {
            it.layoutManager = WrapContentGridLayoutManager(context, AppContext.getSpanCount())
            it.adapter = adapter
        })
        // With no images yet, the grid shows only the add tile.
        adapter?.replaceData(images)
    }
    private var imageLoader: ImageLoader? = null
    /**
     * ossEnabled is derived from this, so uploads only start when it is false.
     */
    var localOnly = true
    private var editMode = false
    private var editIndex = -1

    fun setImageLoad(imageLoad: ImageLoader) {
        imageLoader = imageLoad
    }


    /**
     * A single path while editing replaces the edited image; otherwise the batch is appended, and
     * the size check counts null and empty entries even though they are then skipped.
     */
    fun addImages(images: List<String?>?) {

        if (replaceEditingImage(images)) {
            return
        }
        if (images != null && adapter != null) {
            // With 2 images held, adding 2 gives 4 > 3, so the whole batch is logged and rejected.
            if (images.size + this.images.size > adapter!!.maxCount()) {
                logError("最多" + adapter!!.maxCount() + "张图片")
                return
            }
        }

        images?.forEach {
            if (!it.isNullOrEmpty()) {
                // New items start at progress 1, so they render as a barely started upload rather
                // than the tile's 0.
                this.images.add(ImageItem(it, progress = 1))
            }
        }

        adapter?.replaceData(this.images)

        // All items not yet done are retried here, older ones included; uploadItem skips remote
        // URLs and items that already have an uploadUrl.
        if (ossEnabled) {
            this.images.forEach {
                if (!it.done) {
                    uploadItem(it)
                }
            }
        }

    }

    /**
     * The main looper makes handleMessage run on the UI thread whatever thread the uploader
     * reports from.
     */
    private val mHandler by lazy {
        activity?.let {
            object : Handler(it.mainLooper) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    this@CommonGridViewLayout.handleMessage(msg)
                }
            }
        }
    }

    /**
     * Bundle keys written by sendUploadMessage and read back in handleMessage.
     */
    private val keyToken = "KEY_DATA"

    private val keyOtherData = "KEY_OTHER_DATA"

    private val keyUploadUrl = "KEY_DATA_TWO"

    private val keyProgress = "KEY_DATA_THREE"

    /**
     * When the token is missing it falls back to "empty", and an unmatched token only refreshes
     * the grid. The first image whose uploadToken equals the token is the one changed.
     */
    private fun handleMessage(msg: Message) {

        val token = msg.data?.getString(keyToken, "empty") ?: "empty"

        val uploadUrl = msg.data?.getString(keyUploadUrl, "") ?: ""

        val progress = msg.data?.getInt(keyProgress, 0) ?: 0

        var imageItem: ImageItem? = null

        // the message identifies its image by the upload token
        images.size.apply {
            if (this > 0) {
                for (i in 0 until this) {
                    if (TextUtils.equals(token, images[i].uploadToken)) {
                        imageItem = images[i]
                        break
                    }
                }
            }

        }

        // Every message clears done first, so done is only true after a msgSetDone that comes
        // last.
        imageItem?.apply {
            done = false
        }

        when (msg.what) {
            msgSetText -> {
                imageItem?.apply {
                    this.uploadUrl = uploadUrl
                }
            }
            msgSetProgress -> {
                imageItem?.apply {
                    this.progress = progress
                }
            }
            // Sent on failure: the item loses its done flag, and its url and progress stay.
            msgNoop -> {

            }
            msgSetDone -> {
                imageItem?.apply {
                    this.done = true
                }
            }
        }


        // The whole grid is rebound on each message.
        adapter?.notifyDataSetChanged()


    }


    /**
     * This is a no-op until setDoHttp is called, so uploads do nothing by default.
     */
    private var doHttp: (
        url: String,
        token: String,
        listener: UploadCallback
    ) -> Unit = { _, _, _ -> }

    fun setDoHttp(doHttp: (String, String, UploadCallback) -> Unit) {
        this.doHttp = doHttp
    }

    private var doChannel: (
        token: String
    ) -> Unit = {

    }

    fun setChannel(doChannel: (String) -> Unit) {
        this.doChannel = doChannel
    }

    private var startPreview: (
        previewImages: ArrayList<String>,
        position: Int
    ) -> Unit = { _, _ -> }

    fun setGoPreview(startPreview: (ArrayList<String>, Int) -> Unit) {
        this.startPreview = startPreview
    }

    /**
     * uploading = true marks the add tile, not an image being uploaded.
     */
    private inner class ImageItem constructor(
        var url: String = "",
        var uploadToken: String = "",
        var progress: Int = 0,
        var uploadUrl: String = "",
        val uploading: Boolean = false,
        var done: Boolean = false
    )


    private inner class GridImageAdapter constructor(
        private val readOnly: Boolean,
        private val paddingLazy: Lazy<Int>
    ) : BaseItemAdapter<ImageItem>() {

        override fun maxCount(): Int = maxCount

        /**
         * When not read-only, the list is trimmed to maxCount and the add tile is appended while
         * there is room. For example, 2 images give 3 cells and 3 images give 3 cells with no
         * tile.
         */
        override fun replaceData(newList: List<ImageItem>) {
            val result = ArrayList<ImageItem>()
            if (readOnly) {
                result.addAll(newList)
                super.replaceData(result)
                return
            }

            newList.forEachIndexed { index, item ->
                if (index < maxCount()) {
                    result.add(item)
                }
            }

            if (result.size < maxCount()) {
                result.add(ImageItem(uploading = true))
            }

            super.replaceData(result)

        }

        override fun convert(helper: BaseItemAdapter.Helper, item: ImageItem) {
            val imgView = helper.getView<ImageView>(R.id.ivImg)

            if (readOnly) {
                imageLoader?.load(imgView, item.url, 0)
                helper.setGone(R.id.imgDel, false)
                return
            }


            imageLoader?.loadWithPlaceholder(
                imgView,
                item.url,
                0,
                if (item.uploading) R.drawable.common_ic_upload_tips else R.drawable.shape_bg_gray
            )


            helper.setGone(R.id.imgDel, !item.uploading)
            // The tip depends on the item being a real image with a local path whose done flag is
            // set.
            helper.setGone(R.id.tvTips, !item.uploading && !isRemoteUrl(item.url) && item.done)
            helper.addOnClickListener(R.id.tvTips)
            helper.addOnClickListener(R.id.imgDel)


            // Right and top padding set the space between cells.
            helper.getView<FrameLayout>(R.id.flImgContainer).setPadding(0, padding, padding, 0)

            val progressView = helper.getView<ProgressImageView>(R.id.ivImg)

            // The picture stays shown once done; at 100 the view draws no progress over it.
            progressView.visibility = View.VISIBLE


            // The tile shows 0 and a remote URL shows 100. Progress 100 shows 100 only once
            // uploadUrl is set and otherwise holds at 90; any other value is shown as is.
            if (item.uploading) {
                progressView.setProgress(0)
            } else {
                logError("ProgressImageview*****  ${item.progress}")

                if (isRemoteUrl(item.url)) {
                    progressView.setProgress(100)
                } else if (item.progress == 100) {
                    if (item.uploadUrl.isNotEmpty()) {
                        progressView.setProgress(item.progress)

                        helper.setText(R.id.tvTips, "")
                            .setGone(R.id.tvTips, false)

                    } else {
                        progressView.setProgress(90)
                    }
                } else {
                    progressView.setProgress(item.progress)
                }
            }
        }

        private val padding: Int
            get() = paddingLazy.value
    }


    interface OnAddImagesListener

    private var addImagesListener: OnAddImagesListener? = null

    fun setOnAddImagesListener(l: OnAddImagesListener) {
        addImagesListener = l
    }

    interface OnDelImageListener

    private var delImageListener: OnDelImageListener? = null

    fun setOnDelImageListener(l: OnDelImageListener) {
        delImageListener = l
    }


    /**
     * This returns true only when it handled the add: edit mode is on, there is exactly one
     * non-empty path, and editIndex is within images. The edited item is then reset and uploaded
     * again.
     */
    private fun replaceEditingImage(images: List<String?>?): Boolean {
        if (images != null && images.size == 1 && editMode && !TextUtils.isEmpty(images[0])) {

            if (editIndex >= 0 && editIndex < this.images.size) {
                val imageItem = this.images[editIndex]
                imageItem.apply {
                    url = images[0]!!
                    done = false
                    // Clearing uploadUrl is needed, since uploadItem skips items that already have
                    // one.
                    uploadUrl = ""
                    progress = 0
                }
                adapter?.notifyDataSetChanged()
                uploadItem(this.images[editIndex])
                return true
            }

        }

        return false
    }

    /**
     * The token is the item's hash code as text, which handleMessage later matches. Remote URLs
     * and items that already have an uploadUrl are not sent again.
     */
    private fun uploadItem(imageItem: ImageItem) {

        if (!isRemoteUrl(imageItem.url)) {
            if (TextUtils.isEmpty(imageItem.uploadUrl)) {
                imageItem.uploadToken = "${imageItem.hashCode()}"
                doHttp(imageItem.url, imageItem.uploadToken, listener)
            }
        }

    }

    /**
     * This is empty when localOnly is true; otherwise it lists the uploadUrl of each image that
     * has one, in grid order.
     */
    fun getOSSPaths(): List<String> {
        val result = ArrayList<String>()
        if (!ossEnabled) {
            return result
        }

        images.forEach {
            if (it.uploadUrl.isNotEmpty()) {
                result.add(it.uploadUrl)
            }
        }

        return result
    }

    /**
     * After the clear, the count check in addImages only weighs the new list against maxCount.
     */
    fun setNewData(images: List<String?>?) {
        this.images.clear()
        this.addImages(images)
    }

    /**
     * Each access builds a new callback object.
     */
    private val listener: UploadCallback
        get() = object : UploadCallback {
            // An uploader reports by the token it was given; each state becomes a message to the
            // handler, which updates the matching image on the main thread.
            override fun onUploadStateChanged(state: UploadState) {
                when (state) {
                    is UploadState.Progress -> sendUploadMessage(msgSetProgress, state.id, progress = state.progress)
                    is UploadState.Success -> {
                        // The order matters: url first, so that progress 100 renders as finished,
                        // then done last, because each earlier message clears done.
                        sendUploadMessage(msgSetText, state.id, uploadUrl = state.uploadedPath ?: state.path)
                        sendUploadMessage(msgSetProgress, state.id, progress = 100)
                        sendUploadMessage(msgSetDone, state.id)
                    }
                    is UploadState.Failure -> sendUploadMessage(msgNoop, state.id)
                    is UploadState.Cancel, is UploadState.Idle -> {}
                }
            }
        }

    /**
     * Message.getData creates the Bundle on first use; missing url and progress are sent as "" and
     * 0.
     */
    private fun sendUploadMessage(what: Int, token: String, uploadUrl: String = "", progress: Int = 0) {
        val message = Message.obtain()
        message.what = what
        message.data.putString(keyToken, token)
        message.data.putString(keyUploadUrl, uploadUrl)
        message.data.putInt(keyProgress, progress)
        mHandler?.sendMessage(message)
    }


    private val ossEnabled: Boolean
        get() = !localOnly


    private fun isRemoteUrl(path: CharSequence?): Boolean {
        return matchesPattern(urlPattern, path)
    }


    /**
     * constants
     */
    private val urlPattern: String = "[a-zA-z]+://[^\\s]*"


    private fun matchesPattern(pattern: String, path: CharSequence?): Boolean {
        return path?.let {
            if (it.isNotEmpty() && Pattern.matches(pattern, path)) {
                true
            } else {
                false
            }
        } ?: false
    }

    private fun logError(message: String) {
        Log.e("CommonGridViewLayout", message)
    }


}
