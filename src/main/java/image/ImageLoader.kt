package image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * The app's one image loader, over Glide. A placeholder of 0 means none; it is also shown when
 * the load fails.
 */
object ImageLoader {

    @JvmStatic
    fun load(context: Context, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        // Glide.with(context) ties the request to that context, so the load stops when its
        // lifecycle ends.
        var request = Glide.with(context).load(url)
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }

    /** Loads into the view with its corners rounded by radius pixels (0 keeps them square). */
    fun load(imageView: ImageView, url: String?, radius: Int) =
        loadWithPlaceholder(imageView, url, radius, 0)

    fun loadWithPlaceholder(imageView: ImageView, url: String?, radius: Int, @DrawableRes placeholder: Int) {
        var request = Glide.with(imageView).load(url)
        // A radius of 0 or below skips the transform, so the image keeps square corners.
        if (radius > 0) request = request.transform(RoundedCorners(radius))
        // The same drawable is used while loading and on failure, for example for a null url.
        if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
        request.into(imageView)
    }
}
