/*
 * Crops a Glide bitmap to the largest centred region with the output's aspect ratio, then paints
 * that region into a new bitmap clipped to a rounded rectangle with four separate corner radii.
 * The source is drawn through a BitmapShader offset by the crop origin. The target bitmap comes
 * from Glide's bitmap pool when a free one of that size exists. The result has the crop's size,
 * not the output size.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import java.security.MessageDigest

/**
 * 圆角图片转化
 */
class RoundedBitmapTransformation(context: Context?, private val topLeftRadius: Float,
                                  private val bottomLeftRadius: Float, private val topRightRadius: Float, private val bottomRightRadius: Float,
) :
    Transformation<Bitmap> {
    /**
     * Pool of the Glide instance for the given context; it supplies the target bitmap and receives
     * it back through the returned resource.
     */
    private val bitmapPool: BitmapPool = Glide.get(context!!).bitmapPool
    private var hasTopLeftRadius = false
    private var hasTopRightRadius = false
    private var hasBottomLeftRadius = false
    private var hasBottomRightRadius = false

    init {
        if (topLeftRadius != 0F) hasTopLeftRadius = true
        if (bottomLeftRadius != 0F) hasBottomLeftRadius = true
        if (topRightRadius != 0F) hasTopRightRadius = true
        if (bottomRightRadius != 0F) hasBottomRightRadius = true
    }

    override fun transform(context: Context, resource: Resource<Bitmap>, outWidth: Int, outHeight: Int): Resource<Bitmap> {
        val bitmap: Bitmap = resource.get()
        val outWidthFloat = outWidth.toFloat()
        val outHeightFloat = outHeight.toFloat()
        /// 当前高宽转化后的最大值
        var shortWidth: Int
        var shortHeight: Int
        // Wider output keeps the full source width and derives the height from the output ratio.
        // Example: source 400x400, output 200x100 gives a 400x200 crop.
        if (outWidth > outHeight) {
            // 高保持横向宽度不变
            shortWidth = bitmap.width
            // 横向变化的比例
            shortHeight = (bitmap.width.toFloat() * (outHeightFloat / outWidthFloat)).toInt()
            // The source is too short for that height, so the height is capped and the width is
            // derived instead. Example: source 300x100, output 200x100 first gives 300x150, then
            // 200x100.
            if (shortHeight > bitmap.height) {
                shortHeight = bitmap.height
                shortWidth = (bitmap.height * (outWidthFloat / outHeightFloat)).toInt()
            }
        } else if (outWidth < outHeight) {
            // 横向保持高宽不变
            shortHeight = bitmap.height
            // 横向变化的比例
            shortWidth = (bitmap.height.toFloat() * (outWidthFloat / outHeightFloat)).toInt()
            if (shortWidth > bitmap.width) {
                shortWidth = bitmap.width
                shortHeight = (bitmap.width.toFloat() * (outHeightFloat / outWidthFloat)).toInt()
            }
        } else {
            // Square output takes a square of the shorter source side, so a 300x100 source gives
            // 100x100.
            val extent = bitmap.height.coerceAtMost(bitmap.width)
            shortWidth = extent
            shortHeight = extent
        }
        // Radii are given in output pixels. They are rescaled to the crop's pixel size. Example: a
        // 400x200 crop for a 200x100 output gives scale 2, so radius 10 becomes 20. The fields are
        // left as given, so every call scales from the requested radii.
        val scale = shortHeight.toFloat() / outHeightFloat
        val topLeft = topLeftRadius * scale
        val bottomLeft = bottomLeftRadius * scale
        val topRight = topRightRadius * scale
        val bottomRight = bottomRightRadius * scale

        // 从Bitmap池中取出shortWidth,shortHeight大小的图片，没有则新建
        var rounded = bitmapPool.get(shortWidth, shortHeight, Bitmap.Config.ARGB_8888)
        if (rounded == null) {
            rounded = Bitmap.createBitmap(shortWidth, shortHeight, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(rounded)
        val paint = Paint()
        val bitmapShader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // The crop origin centres the region, and integer division rounds an odd leftover down.
        // Example: a 400x400 source with a 400x200 crop gives shortX 0 and shortY 100.
        val shortX = (bitmap.width - shortWidth) / 2
        val shortY = (bitmap.height - shortHeight) / 2
        // Shifting the shader by the negative origin puts source pixel (shortX, shortY) at (0, 0)
        // of the target, so the centred region fills the canvas.
        if (shortX != 0 || shortY != 0) {
            val matrix = Matrix()
            matrix.setTranslate((-shortX).toFloat(), (-shortY).toFloat())
            bitmapShader.setLocalMatrix(matrix)
        }
        paint.shader = bitmapShader
        paint.isAntiAlias = true
        // 定义画笔的轮廓大小，左上角XY，右下角XY
        val rectF = RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat())
        // Path.addRoundRect reads eight values, an x and a y radius for each corner, clockwise
        // from top-left, so equal pairs give circular arcs of the scaled radius.
        val radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
        val path = Path()
        path.addRoundRect(rectF, radii, Path.Direction.CW)
        canvas.drawPath(path, paint)
        // Wrapping the bitmap with the pool lets Glide put the rounded bitmap back into the pool
        // when the resource is released.
        return BitmapResource.obtain(rounded, bitmapPool)!!
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
    }
}
