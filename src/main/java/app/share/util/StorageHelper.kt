package app.share.util

import android.content.Context
import android.os.Environment

/**
 * The folder shared files are copied into, so the share FileProvider can hand them out.
 */
object StorageHelper {

    fun isAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** The app's external cache folder "share/", ending with "/". */
    fun getDirectory(context: Context): String {
        // Falls back to the internal cache folder when there is no external one.
        val dir = java.io.File(context.externalCacheDir ?: context.cacheDir, "share")
        dir.mkdirs()
        // The trailing slash lets callers append a file name directly.
        return dir.absolutePath + "/"
    }
}
