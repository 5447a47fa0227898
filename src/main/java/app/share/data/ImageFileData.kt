package app.share.data

/** An image file to share as a bitmap (type 1). */
class ImageFileData(val path: String) : ShareData {
    /**
     * Same type as ImageBitmapData; channels tell them apart by class.
     */
    override fun getType(): Int = 1
}
