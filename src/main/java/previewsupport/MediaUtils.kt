package previewsupport

/** Tells the kinds of media path apart. */
object MediaUtils {

    /** An http or https address. */
    fun isRemote(path: String?): Boolean =
        path != null && (path.startsWith("http://", true) || path.startsWith("https://", true))

    /** A content or file URI, as opposed to a plain file path. */
    fun isUri(path: String?): Boolean =
        path != null && (path.startsWith("content://", true) || path.startsWith("file://", true))
}
