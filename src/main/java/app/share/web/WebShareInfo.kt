package app.share.web

/**
 * Source of the four fields copied once into LinkShareData.
 */
interface WebShareInfo {

    fun getTitle(): String

    fun getLink(): String

    fun getDescription(): String

    fun getImageUrl(): String
}
