package app.share.data

/**
 * A web page share (type 0): WeChat sends it as a web page object, with the image as its thumb.
 */
open class WebShareData(
    val title: String?,
    val description: String?,
    val webpageUrl: String?,
    val imageUrl: String?
) : ShareData {
    /**
     * Subclasses such as LinkShareData keep type 0 and send as web pages.
     */
    override fun getType(): Int = 0
}
