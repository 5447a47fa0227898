/*
 * Loads an image into an ImageView with Glide from data-binding attributes, any of which may be
 * left out. Placeholder and error images accept a Drawable, an Int resource id or a color string.
 * Blur, rounded corners and circle crop are collected as bitmap transformations and combined into
 * one MultiTransformation, which applies them in the order they were added, and the request is
 * then started on the view.
 */
package app.binding

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.Dimension
import androidx.databinding.BindingAdapter
import app.statusbar.DensityUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation

/**
 * 图片Binding Adapter，在xml编写对应的value即可使用
 */
object ImageBindingAdapter {

    @JvmStatic
    @BindingAdapter(
        value = ["imageUrl", "placeHolder", "errorImg", "corners", "circleCrop", "borderWidth", "borderColor", "blurRadius"],
        requireAll = false
    )
    fun bindImage(
        view: ImageView,
        imageUrl: String?,
        placeHolder: Any?,
        errorImg: Any?,
        corners: Float?,
        circleCrop: Boolean?,
        @Dimension(unit = Dimension.DP) borderWidth:Float?,
        @ColorRes borderColor:Int?,
        blurRadius: Float?
    ) {
        var request = Glide.with(view.context).load(imageUrl)
        placeHolder?.let { holder ->
            when (holder) {
                is Drawable -> {
                    request = request.placeholder(holder)
                }
                is Int -> {
                    request = request.placeholder(holder)
                }
                is String -> {
                    // If Color.parseColor rejects the string, return leaves bindImage, so no
                    // request is made and the view keeps what it already showed. A holder of any
                    // other type is ignored.
                    val colorHolder = runCatching {  Color.parseColor(holder)}.getOrNull() ?: return
                    request = request.placeholder(ColorDrawable(colorHolder))
                }
            }
        }

        errorImg?.let { erImg ->
            when (erImg) {
                is Drawable -> {
                    request = request.error(erImg)
                }
                is Int -> {
                    request = request.error(erImg)
                }
                is String -> {
                    // The same rule as for the placeholder applies here: an unparsable color
                    // string ends the call before Glide loads anything.
                    val colorError = runCatching { Color.parseColor(erImg)}.getOrNull() ?: return
                    request = request.error(ColorDrawable(colorError))
                }
            }
        }

        val transformations = mutableListOf<Transformation<Bitmap>>()
        blurRadius?.let {
            // The radius is truncated, so 12.7 becomes 12. The second argument, 8, is the
            // down-sampling factor.
            transformations.add(BlurTransformation(blurRadius.toInt(), 8))
        }

        corners?.let {
            // CenterCrop runs before RoundedCorners, so the corners are cut on the filled bitmap.
            // The dp value goes through DensityUtils.dp2px because RoundedCorners takes an int
            // pixel radius.
            transformations.add(CenterCrop())
            transformations.add(RoundedCorners(DensityUtils.dp2px(view.context, corners)))
        }

        // With a borderWidth, CropCircleWithBorderTransformation draws the circle with a border (white by default) in place of
        // plain CircleCrop.
        if (circleCrop == true) {
            // A null borderColor falls back to android.R.color.white. When circleCrop is false or
            // null, borderWidth and borderColor have no effect.
            borderWidth?.let {
                transformations.add(
                    CropCircleWithBorderTransformation(
                        DensityUtils.dp2px(view.context, borderWidth),
                        view.context.resources.getColor(borderColor ?: android.R.color.white)
                    )
                )
            } ?: transformations.add(CircleCrop())
        }

        if (transformations.isNotEmpty())
            request = request.transform(MultiTransformation(transformations))
        request.into(view)
    }
}
