/*
 * Collects a feedback message and up to four attached images, then submits them through
 * FeedbackViewModel. The images list backs the grid adapter and ends with one entry whose url is
 * empty, the add slot, until four images fill the list. Tapping that slot checks the media read
 * permission and opens a one-image selector with request code 100. onActivityResult uploads the
 * picked file, and the uploadResult observer appends the uploaded image and rebuilds the add slot.
 * The submit button encodes the collected paths into vm.pictures before calling submitFeedback,
 * and the submitResult observer shows the reply in a dialog whose confirm button closes the
 * screen.
 */
package com.daltato.bidding.ui.activity

import previewsupport.MediaType
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.ui.IntentBuilder
import app.ui.PermissionHelper
import app.ui.PrefsUtils
import util.StringListCodec
import binding.ImageGridAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.base.util.dialog.CommonDialog
import com.base.widget.grid.ContentGridView
import com.daltato.bidding.R
import com.daltato.bidding.base.BaseAppActivity
import com.daltato.bidding.model.entity.ImageEntity
import com.daltato.bidding.vm.FeedbackViewModel
import com.daltato.mediapreview.YPMedia
import com.daltato.picture_selector.getImageUrls
import com.daltato.picture_selector.openSelector
import com.daltato.picture_selector.previewMedia
import permission.PermissionUtil
import dialog.showCommonDialog
import java.io.File

/**
 * Registered under this route path, so it can be opened through ARouter as well as through start.
 */
@Route(path = "/user_center/feedback/commit")
class FeedbackCommitActivity : BaseAppActivity<FeedbackViewModel, ViewDataBinding>() {

    // an entry with an empty url is the "add image" slot
    private val images: MutableList<ImageEntity> = mutableListOf(ImageEntity())
    /**
     * Lazy, so the adapter is built on first use; its click handlers edit images directly and then
     * refresh the grid.
     */
    private val adapter: ImageGridAdapter by lazy {
        ImageGridAdapter(images).apply {
            setOnItemClickListener { position ->
                if (images[position].url.isEmpty()) {
                    pickImagesWithPermission()
                } else {
                    // The add slot is always the last entry, so position indexes the filtered list
                    // unchanged; with [A, B, add], a tap on B passes position 1, which is B in
                    // medias.
                    val medias = images.filter { it.url.isNotEmpty() }
                        .map { YPMedia(path = it.url, mediaType = MediaType.IMAGE) }
                    this@FeedbackCommitActivity.previewMedia(position, medias)
                }
            }
            setOnItemChildClickListener { position, viewId ->
                if (viewId == R.id.flag) {
                    // Deleting a picture from a full grid of four leaves three real entries and no
                    // slot, so the slot is appended again; when the slot still exists, nothing is
                    // added.
                    images.removeAt(position)
                    if (images.none { it.url.isEmpty() }) {
                        if (images.size < 4)
                            images.add(ImageEntity())
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_feedback_commit

    @SuppressLint("SetTextI18n")
    override fun init(savedInstanceState: Bundle?) {
        setBlackBackIcon()
        setToolbarColor(android.R.color.white)
        setTitle(R.string.feedback_title)
        setTitleTextColor(R.color.black_1E1E1E)

        // The counter starts at 0/500, and the watcher rewrites it from the field's current length
        // on every change.
        findViewById<TextView>(R.id.tvFeedBackInputCount).text = "0/500"
        findViewById<EditText>(R.id.edFeedbackInput).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                findViewById<TextView>(R.id.tvFeedBackInputCount).text =
                    "${findViewById<EditText>(R.id.edFeedbackInput).text.length}/500"
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<Button>(R.id.btnFeedBack).setOnClickListener {
            // Only entries with a non-empty path are sent; they are encoded into one value and set
            // on vm.pictures before submitFeedback is called.
            val imagePaths = images.filter { it.path.isNotEmpty() }.map { it.path }
            vm.pictures = StringListCodec.encode(imagePaths)
            vm.submitFeedback()
        }
        // This is the first access to the lazy adapter, so this line creates it and binds it to
        // the grid.
        adapter.attachToGridView(findViewById<ContentGridView>(R.id.gvImages))
    }

    override fun initObserver() {
        // Each submit reply is shown as the message of a dialog, and only the positive button has
        // a listener.
        vm.submitResult.observe(this) {
            CommonDialog.Builder(
                this@FeedbackCommitActivity.baseActivity,
                "提示",
                it,
                ContextCompat.getColor(this@FeedbackCommitActivity.baseActivity, R.color.black_1E1E1E),
                "确定",
                ContextCompat.getColor(this@FeedbackCommitActivity.baseActivity, R.color.gray_9C9C9C),
                "取消",
                0,
                true,
                false,
                false
            ).setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
                override fun onConfirm(text: String) {
                    finish()
                }
            }).create().showDialog(this@FeedbackCommitActivity.baseActivity.supportFragmentManager)
        }

        // Each upload result removes the add slot, appends the uploaded image and re-adds the slot
        // while fewer than four entries exist: [A, add] becomes [A, B, add], and a fourth upload
        // leaves [A, B, C, D] with no slot.
        vm.uploadResult.observe(this) { result ->
            images.removeAll(images.filter { it.url.isEmpty() })
            images.add(ImageEntity(result.path, result.use_path))
            if (images.size < 4)
                images.add(ImageEntity())
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * The permission name depends on the API level: READ_MEDIA_IMAGES from TIRAMISU on,
     * READ_EXTERNAL_STORAGE before. A stored media_image flag marks that the request was already
     * explained once, and it chooses between the settings dialog and a fresh request.
     */
    private fun pickImagesWithPermission() {
        val mediaPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionUtil.isGranted(this, "android.permission.READ_MEDIA_IMAGES")
        } else {
            PermissionUtil.isGranted(this, "android.permission.READ_EXTERNAL_STORAGE")
        }
        if (mediaPermission){
            // Request code 100 is what onActivityResult matches, and the selector allows one image
            // per pick.
            openSelector(maxImageCount = 1, requestCode = 100)
        }else if (PrefsUtils.getPrefBoolean(
                this,
                "Config_file",
                "media_image",
                false
            )
        ){
            //权限申请过一次 弹窗
            showCommonDialog {
                title = getString(R.string.storeTitle)
                content = getString(R.string.storeContent)
                confirmText = "去开启"
                cancelText = "忽略"
                // The cancel callback is empty. Only the onConfirm callback acts: it opens
                // settings here and requests the permission in the branch below.
                onCancel = { }
                onConfirm = {
                    PermissionHelper.openAppSettings(this@FeedbackCommitActivity)
                }
            }
        }else{
            showCommonDialog {
                title = getString(R.string.storeTitle)
                content = getString(R.string.storeContent)
                confirmText = "去开启"
                cancelText = "忽略"
                onCancel = { }
                // On this first request path, the explain callback sets media_image to true, so
                // the next tap takes the settings branch above; a later explain callback opens
                // settings itself.
                onConfirm = {
                    //第一次申权限
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        "android.permission.READ_MEDIA_IMAGES"
                    } else {
                        "android.permission.READ_EXTERNAL_STORAGE"
                    }
                    PermissionUtil.init(this@FeedbackCommitActivity)
                        .permissions(permission)
                        .onExplainRequestReason { scope, deniedList: MutableList<String> ->
                            if (PrefsUtils.getPrefBoolean(
                                    this@FeedbackCommitActivity,
                                    "Config_file",
                                    "media_image",
                                    false
                                )
                            ){
                                PermissionHelper.openAppSettings(this@FeedbackCommitActivity)
                            }else{
                                PrefsUtils.putPrefBoolean(
                                    this@FeedbackCommitActivity,
                                    "Config_file",
                                    "media_image",
                                    true
                                )
                            }
                        }
                        .request { allGranted, _: MutableList<String>, _: MutableList<String> ->
                        if (allGranted){
                            // Opens the same one-image selector as when the permission is already
                            // held.
                            this@FeedbackCommitActivity.openSelector(maxImageCount = 1, requestCode = 100)
                        }
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is handled whenever data is present for request code 100.
        if (requestCode == 100 && data != null) {
            data.getImageUrls()
                ?.let {
                    // Only the last returned URL is uploaded, which matches the selector's
                    // one-image limit; a null list skips the upload.
                    vm.uploadImage(File(it.last()))
                }
        }
    }

    companion object {
        /**
         * Starts this screen from the given activity through IntentBuilder.
         */
        fun start(activity: Activity) {
            IntentBuilder.createFor(activity, FeedbackCommitActivity::class.java).startActivityFromContext()
        }
    }
}
