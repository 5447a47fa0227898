package com.daltato.picture_selector

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.luck.picture.lib.config.PictureSelectionConfig
import com.daltato.data.net.media.ImageEntity
import com.daltato.data.net.media.VideoEntity
import com.daltato.mediapreview.YPMedia

import fd.b_2

import l6.h_2

import m6.d_2
import m6.e_2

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
  builder: (l6.g_2.() -> l6.g_2) = { this },
) {
  // Both counts zero, or both positive, fall through to mixed images and videos.
  val mediaType = when {
    maxImageCount > 0 && maxVideoCount == 0 -> e_2.c() // 仅图片
    maxImageCount == 0 && maxVideoCount > 0 -> e_2.d() // 仅视频
    else -> e_2.a() // 图片 + 视频
  }

  // An explicit pickMode wins; otherwise single-item limits give mode 1 and everything else mode
  // 2.
  val mode = pickMode ?: if ((maxImageCount == 1 && maxVideoCount == 0)
      || (maxImageCount == 0 && maxVideoCount == 1)
      || (maxImageCount == 1 && maxVideoCount == 1)
  ) 1 else 2

  val selectionModel = h_2.a(this)
    .e(mediaType)
    .p(mode)
    .f(true)
    .i(GlideEngine.getInstance()).apply {
      if (useCompress) g(ImageCompressor())
      // Cropping is only installed when the caller sets pickMode to 1, not when mode is derived.
      if (pickMode == 1 && cropEnable) h(UCropFileEngine())
    }
    .l(FilePathResolver())
    .d(false)
    .j(if (maxImageCount == 0) maxVideoCount else maxImageCount)
    .o(maxDuration)
    .m(maxSeconds)
    .k(maxVideoCount)
    .n(maxFileSize)
    .c(true)
    .e(originalEnable)
    .q(d_2.t(), d_2.r()).apply { builder(this) }

  // A launcher takes priority; requestCode is only used without one.
  if (launcher != null) selectionModel.b(launcher) else selectionModel.a(requestCode)

  // The hook is global and is replaced on every call, so the last opened selector's value applies.
  installSelectorHook(maxImageSize)
}

fun Intent?.getSelectedMedia(): List<Any> {
  if (this == null) return emptyList()
  // Media that is neither video nor image is dropped.
  return h_2.d(this).mapNotNull { media ->
    when {
      d_2.j(media.y()) -> VideoEntity(
        video_local = media.a(),
      )

      d_2.i(media.y()) -> ImageEntity(
        image_local = media.a(),
        width = media.D(),
      )

      else -> null
    }
  }
}

/**
 * Only image_url is collected; local picks built above set image_local, so they may produce no
 * urls.
 */
fun Intent?.getImageUrls(): List<String> = getSelectedMedia()
  .filterIsInstance<ImageEntity>()
  .mapNotNull { it.image_url }

fun Activity.previewMedia(
  position: Int,
  files: List<YPMedia>,
  showCount: Boolean = false,
  canDownload: Boolean = false,
  longPress: (ab.l_2)? = null,
  onDownload: (ab.g_2)? = null,
  onTap: (ab.b_2)? = null,
  onCurrent: ((Int, YPMedia) -> Unit)? = null,
) {
  ab.c.b.a()
    .j(showCount)
    .k(canDownload)
    .o(onCurrent)
    .n(onTap)
    .l(this, position, files)
}

/**
 * The parameter receives maxImageSize from openSelector, not maxVideoCount.
 */
private fun installSelectorHook(maxVideoCount: Int) {
  PictureSelectionConfig.T0 = { context, config, type ->
    showSelectionWarning(maxVideoCount = maxVideoCount, context = context, config = config, type = type)
  }
}

private fun showSelectionWarning(
  maxVideoCount: Int,
  context: Context,
  config: PictureSelectionConfig,
  type: Int,
): Boolean = when (type) {
  1 -> {
    // Whole megabytes, rounded down: 5,767,168 bytes shows as 5mb.
    b_2(context).f("请上传小于${config.z / 1024 / 1024}mb的视频")
    true
  }

  4 -> {
    val maxImageSelectNum = config.k
    val maxVideoSelectNum = config.m
    b_2(context).f(
      if (maxVideoSelectNum > 0 && maxImageSelectNum > 0) {
        "最多只能选择${maxImageSelectNum}张图片或视频"
      } else {
        "最多只能选择${maxImageSelectNum}张图片"
      },
    )
    true
  }

  6 -> {
    b_2(context).f("最多只能上传${maxVideoCount}个视频")
    true
  }

  8, 9 -> {
    // Limits are in milliseconds: 3000 and 60000 show as 3 to 60 seconds.
    b_2(context).f("请上传${config.t / 1000}至${config.s / 1000}秒的视频")
    true
  }

  else -> false
}
