package app.share.data

/** An image shared by its file path (type 5). */
class ImagePathData(val imagePath: String?) : ShareData {
    /**
     * A null path makes WxTimelineShare skip the share without error.
     */
    override fun getType(): Int = 5
}
