/*
 * Opens the picture selector with limits derived from the caller's image and video counts, and
 * turns the returned selection into ImageEntity or VideoEntity objects. openSelector first builds
 * the selector configuration, then installs a limit-tips listener, and then launches the selector
 * through a launcher or a request code. The listener maps each limit type to a toast built from
 * the selector's config. It returns true for the handled types and false for any other.
 */
package com.daltato.picture_selector

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectLimitType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.daltato.data.net.media.ImageEntity
import com.daltato.data.net.media.VideoEntity
import com.daltato.mediapreview.YPMedia

import log.MessageToast
import preview.PreviewManager
import previewsupport.VideoPreviewConfig

/**
 * The builder lambda runs last on the configured model, so it can override any setting made here;
 * because apply discards its result, the builder must change the model it receives.
 */
fun Context.openSelector(
  launcher: ActivityResultLauncher<Intent>? = null,
  pickMode: Int? = null,
  requestCode: Int = 1024,
  maxImageCount: Int = 6,
  maxImageSize: Int = 0,
  maxVideoCount: Int = 0,
  maxDuration: Int = 5,
  maxSeconds: Int = 60,
  maxFileSize: Long = 1024 * 100L,
  cropEnable: Boolean = false,
  useCompress: Boolean = true,
  originalEnable: Boolean = false,
  builder: (PictureSelectionModel.() -> PictureSelectionModel) = { this },
) {
  // For example, 6 images and 0 videos give ofImage, 0 and 2 give ofVideo, and 3 and 1, or 0 and
  // 0, fall through to ofAll.
  val mediaType = when {
    maxImageCount > 0 && maxVideoCount == 0 -> SelectMimeType.ofImage() // 仅图片
    maxImageCount == 0 && maxVideoCount > 0 -> SelectMimeType.ofVideo() // 仅视频
    else -> SelectMimeType.ofAll() // 图片 + 视频
  }

  // An explicit pickMode wins; otherwise single-item limits give SINGLE and everything else
  // MULTIPLE.
  val mode = pickMode ?: if ((maxImageCount == 1 && maxVideoCount == 0)
      || (maxImageCount == 0 && maxVideoCount == 1)
      || (maxImageCount == 1 && maxVideoCount == 1)
  ) SelectModeConfig.SINGLE else SelectModeConfig.MULTIPLE

  // The total limit is the image count unless that is zero, in which case the video count is used;
  // for example, 0 images and 2 videos give maxSelectNum 2.
  val selectionModel = PictureSelector.create(this)
    .openGallery(mediaType)
    .setSelectionMode(mode)
    .isPreviewImage(true)
    .setImageEngine(GlideEngine.getInstance()).apply {
      if (useCompress) setCompressEngine(ImageCompressor())
      // Cropping is only installed when the caller sets pickMode to SINGLE, not when mode is derived.
      if (pickMode == SelectModeConfig.SINGLE && cropEnable) setCropEngine(UCropFileEngine())
    }
    .setSandboxFileEngine(FilePathResolver())
    .isGif(false)
    .setMaxSelectNum(if (maxImageCount == 0) maxVideoCount else maxImageCount)
    .setSelectMinDurationSecond(maxDuration)
    .setSelectMaxDurationSecond(maxSeconds)
    .setMaxVideoSelectNum(maxVideoCount)
    .setSelectMaxFileSize(maxFileSize)
    .isDirectReturnSingle(true)
    .isOriginalControl(originalEnable)
    .setSkipCropMimeType(PictureMimeType.ofWEBP(), PictureMimeType.ofGIF()).apply { builder(this) }

  // The hook belongs to this selector's config and is set before it opens.
  installSelectorHook(selectionModel, maxVideoCount)

  // A launcher takes precedence; without one, the result is delivered against requestCode, which
  // defaults to 1024.
  if (launcher != null) selectionModel.forResult(launcher) else selectionModel.forResult(requestCode)
}

/**
 * A null intent gives an empty list, and entries whose MIME type is neither video nor image are
 * dropped.
 */
fun Intent?.getSelectedMedia(): List<Any> {
  if (this == null) return emptyList()
  return PictureSelector.obtainSelectorList(this).mapNotNull { media ->
    when {
      // Video is checked first, so a type that passes both tests becomes a VideoEntity; both kinds
      // take availablePath.
      PictureMimeType.isHasVideo(media.mimeType) -> VideoEntity(
        video_url = media.availablePath,
      )

      PictureMimeType.isHasImage(media.mimeType) -> ImageEntity(
        originalPath = media.availablePath,
      )

      else -> null
    }
  }
}

/**
 * Remote images give their image_url, local picks their path.
 */
fun Intent?.getImageUrls(): List<String> = getSelectedMedia()
  .filterIsInstance<ImageEntity>()
  .mapNotNull { it.image_url ?: it.originalPath }

fun Activity.previewMedia(
  position: Int,
  files: List<YPMedia>,
  showCount: Boolean = false,
  canDownload: Boolean = false,
  longPress: ((Int, YPMedia) -> Unit)? = null,
  onDownload: ((Int, YPMedia) -> Unit)? = null,
  onTap: VideoPreviewConfig.ClickListener? = null,
  onCurrent: ((Int, YPMedia) -> Unit)? = null,
) {
  PreviewManager
    .showCount(showCount)
    .canDownload(canDownload)
    .onCurrent(onCurrent)
    .onTap(onTap)
    .start(this, position, files)
}

/**
 * maxVideoCount is captured here because the video-limit toast shows the caller's value rather
 * than a config field.
 */
private fun installSelectorHook(selectionModel: PictureSelectionModel, maxVideoCount: Int) {
  selectionModel.setSelectLimitTipsListener { context, _, config, type ->
    showSelectionWarning(maxVideoCount = maxVideoCount, context = context, config = config, type = type)
  }
}

private fun showSelectionWarning(
  maxVideoCount: Int,
  context: Context,
  config: SelectorConfig,
  type: Int,
): Boolean = when (type) {
  SelectLimitType.SELECT_MAX_FILE_SIZE_LIMIT -> {
    // selectMaxFileSize is divided by 1024 twice to show whole megabytes; for example, 10485760
    // shows as 10.
    MessageToast(context).show("请上传小于${config.selectMaxFileSize / 1024 / 1024}mb的视频")
    true
  }

  SelectLimitType.SELECT_MAX_SELECT_LIMIT -> {
    // If both the image and video limits are set, the message mentions images or videos; otherwise
    // it mentions only images. In both cases the count shown is maxSelectNum.
    val maxImageSelectNum = config.maxSelectNum
    val maxVideoSelectNum = config.maxVideoSelectNum
    MessageToast(context).show(
      if (maxVideoSelectNum > 0 && maxImageSelectNum > 0) {
        "最多只能选择${maxImageSelectNum}张图片或视频"
      } else {
        "最多只能选择${maxImageSelectNum}张图片"
      },
    )
    true
  }

  SelectLimitType.SELECT_MAX_VIDEO_SELECT_LIMIT -> {
    MessageToast(context).show("最多只能上传${maxVideoCount}个视频")
    true
  }

  SelectLimitType.SELECT_MAX_VIDEO_SECOND_SELECT_LIMIT, SelectLimitType.SELECT_MIN_VIDEO_SECOND_SELECT_LIMIT -> {
    // Both duration limits share one message, and the config values are divided by 1000 before
    // printing, so 5000 and 60000 appear as 5 and 60.
    MessageToast(context).show("请上传${config.selectMinDurationSecond / 1000}至${config.selectMaxDurationSecond / 1000}秒的视频")
    true
  }

  else -> false
}
