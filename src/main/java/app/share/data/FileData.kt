package app.share.data

/** A file to share; without a title the file name is shown (type 3). */
class FileData(val path: String?, val title: String?) : ShareData {
    /**
     * WxTimelineShare.start has no branch for type 3, so sends nothing.
     */
    override fun getType(): Int = 3
}
