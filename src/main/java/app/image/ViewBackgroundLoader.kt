/*
 * Loads a drawable through Glide and sets the result as a View's background, sized to the View's
 * measured width and height. Both methods follow one pattern: they register a layout-change
 * listener that removes itself and starts a load on the next layout, and they start the same load
 * at once if the View already has a nonzero measured size. The branches differ only in their
 * transformation. setRoundedBackground uses either none or per-corner rounding, and
 * setBackgroundImage uses CenterCrop with optional uniform RoundedCorners. A result is applied
 * only if the View's tag under R.id.action_container equals currentTag when that result arrives.
 */
package app.image

import android.graphics.drawable.Drawable
import android.os.Build
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.annotation.RequiresApi
import com.bumptech.glide.Glide
import com.daltato.widget.view.R
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载
 */
object ViewBackgroundLoader {

    /**
     * 设置圆角
     *
     * @param topLeftRadius     左上角半径
     * @param topRightRadius    右上角半径
     * @param bottomLeftRadius  左下角半径
     * @param bottomRightRadius 右下角半径
     * @param view              展示View
     * @param drawable          绘制的图片
     * @param currentTag        添加View的Tag
     */
    @JvmStatic
    fun setRoundedBackground(view: View, drawable: Drawable?, topLeftRadius: Float, bottomLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, currentTag: String) {
        // When all four radii are zero, no crop or rounding transformation is added. Any nonzero
        // radius routes through RoundedBitmapTransformation, which crops to the View's aspect
        // ratio before rounding.
        if (topLeftRadius == 0F && bottomLeftRadius == 0F && topRightRadius == 0F && bottomRightRadius == 0F) {
            // The listener holds the view, the drawable and the currentTag of this call until a
            // layout happens.
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // 只响应一次布局变化
                    view.removeOnLayoutChangeListener(this)
                    // 按View的测量尺寸加载
                    Glide.with(view).load(drawable)
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(object : CustomTarget<Drawable>() {
                                // Nothing is done when Glide clears the target, so a background
                                // that is already set stays on the View.
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                // Setting View.background calls setBackground, which needs API
                                // level 16.
                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    // The tag is read when the result arrives, not when the load
                                    // starts. Example: a call is made with tag a, then the tag is
                                    // changed to b and a second call is made with b. The result
                                    // for a is dropped and only the one for b is shown.
                                    val tag = view.getTag(R.id.action_container) as String
                                    if (tag == currentTag) {
                                        view.background = resource
                                    }
                                }
                            })
                }
            })
            // If the View is already measured, the load starts at once as well. Both loads then
            // run, and the later one to finish sets the background if the tag still matches.
            if (view.measuredWidth != 0 || view.measuredHeight != 0) {
                // 按View的测量尺寸加载
                Glide.with(view).load(drawable)
                        .override(view.measuredWidth, view.measuredHeight)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            // This copy of the callback applies its result under the same tag rule
                            // as the listener's load.
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                val tag = view.getTag(R.id.action_container) as String
                                // Kotlin == compares the strings by content, so an equal but
                                // distinct String instance still passes.
                                if (tag == currentTag) {
                                    view.background = resource
                                }
                            }
                        })
            }
        } else {
            // One transformation instance is shared by both loads.
            val transformation = RoundedBitmapTransformation(view.context,
                    topLeftRadius, bottomLeftRadius, topRightRadius, bottomRightRadius)
            // The override size becomes outWidth and outHeight for the transformation, so the
            // View's measured size fixes both the crop ratio and the radius scale. Example: a
            // 200x100 View with radius 10 on a 400x400 image yields a 400x200 bitmap with corners
            // of 20.
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // 只响应一次布局变化
                    view.removeOnLayoutChangeListener(this)
                    // 按View的测量尺寸加载
                    Glide.with(view).load(drawable)
                            .transform(transformation)
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val tag = view.getTag(R.id.action_container) as String
                                    if (tag == currentTag) {
                                        // The rounded bitmap matches the View only while the View
                                        // keeps the size it had at load time. A later size change
                                        // starts no new load, because the listener has already
                                        // removed itself.
                                        view.background = resource
                                    }
                                }
                            })
                }
            })
            // The immediate load checks the tag as well.
            if (view.measuredWidth != 0 || view.measuredHeight != 0) {
                // 按View的测量尺寸加载
                Glide.with(view).load(drawable)
                        .transform(transformation)
                        .override(view.measuredWidth, view.measuredHeight)
                        .into(object : CustomTarget<Drawable>() {
                            // The overrides appear in the other order here, and the behaviour
                            // matches the listener's target.
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                val tag = view.getTag(R.id.action_container) as String
                                if (tag == currentTag) {
                                    view.background = resource
                                }
                            }

                            // Clearing leaves the background in place, as in the other targets.
                            override fun onLoadCleared(placeholder: Drawable?) {}
                        })
            }
        }
    }

    /**
     * 设置背景图片，可带圆角
     *
     * @param radius     圆角半径
     * @param view       展示的View
     * @param drawable   绘制的图片
     * @param currentTag 添加View的Tag
     */
    @JvmStatic
    fun setBackgroundImage(view: View, drawable: Drawable?, radius: Float, currentTag: String) {
        // A zero radius applies only CenterCrop. A nonzero radius applies CenterCrop followed
        // by RoundedCorners.
        if (radius == 0F) {
            // CenterCrop scales the image to cover the override size and cuts off the overflow, so
            // the background fills the View without distortion.
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                // The measured size is read inside the callback, after the layout that triggered
                // it, rather than at call time.
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // 只响应一次布局变化
                    view.removeOnLayoutChangeListener(this)
                    // 按View的测量尺寸加载
                    Glide.with(view).asDrawable()
                            .load(drawable)
                            .transform(CenterCrop())
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val tag = view.getTag(R.id.action_container) as String
                                    if (tag == currentTag) {
                                        // Assigning background replaces any earlier drawable,
                                        // including one from a previous call with the same tag.
                                        view.background = resource
                                    }
                                }
                            })
                }
            })
            // This is the immediate load for an already-measured View. It checks the tag as
            // well.
            if (view.measuredWidth != 0 || view.measuredHeight != 0) {
                // 按View的测量尺寸加载
                Glide.with(view).asDrawable()
                        .load(drawable)
                        .transform(CenterCrop())
                        .override(view.measuredWidth, view.measuredHeight)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                val tag = view.getTag(R.id.action_container) as String
                                if (tag == currentTag) {
                                    view.background = resource
                                }
                            }
                        })
            }
        } else {
            // RoundedCorners takes an integer, so the radius is truncated: 12.9 becomes 12, and
            // 0.5 becomes 0, which leaves only the crop. One radius serves all four corners,
            // applied after CenterCrop so the arcs fall on the cropped edges.
            view.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // 只响应一次布局变化
                    view.removeOnLayoutChangeListener(this)
                    // 按View的测量尺寸加载
                    Glide.with(view).load(drawable)
                            .transform(CenterCrop(), RoundedCorners(radius.toInt()))
                            .override(view.measuredWidth, view.measuredHeight)
                            .into(object : CustomTarget<Drawable>() {
                                override fun onLoadCleared(placeholder: Drawable?) {}

                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    val tag = view.getTag(R.id.action_container) as String
                                    if (tag == currentTag) {
                                        view.background = resource
                                    }
                                }
                            })
                }
            })
            // The same immediate load for a measured View, here with rounding and the same tag
            // check.
            if (view.measuredWidth != 0 || view.measuredHeight != 0) {
                // 按View的测量尺寸加载
                Glide.with(view).load(drawable)
                        .transform(CenterCrop(), RoundedCorners(radius.toInt()))
                        .override(view.measuredWidth, view.measuredHeight)
                        .into(object : CustomTarget<Drawable>() {
                            override fun onLoadCleared(placeholder: Drawable?) {}

                            // As elsewhere, a mismatched tag means the finished load is discarded
                            // without touching the View.
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                val tag = view.getTag(R.id.action_container) as String
                                if (tag == currentTag) {
                                    // No record of the load is kept. A later call on the same View
                                    // starts fresh loads, the earlier ones are not cancelled here,
                                    // and only the tag check filters their results.
                                    view.background = resource
                                }
                            }
                        })
            }
        }
    }
}
