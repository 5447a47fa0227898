package app.share.data

/**
 * The web page share the app builds, in the order (title, link, description, imageUrl).
 */
class LinkShareData(
    title: String?,
    val link: String?,
    description: String?,
    imageUrl: String?
) : WebShareData(title, description, link, imageUrl)
