package app.share.data

import android.graphics.Bitmap

/** An image in memory (type 1). */
class ImageBitmapData(val bitmap: Bitmap?) : ShareData {
    /**
     * A null bitmap makes WxTimelineShare send nothing, without an error.
     */
    override fun getType(): Int = 1
}
