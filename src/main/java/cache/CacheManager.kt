package cache

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * Measures and clears the app's caches: the internal cache folder and the external one.
 */
class CacheManager private constructor() {

    /** The size of both cache folders, e.g. "0.0KB", "12.5MB". */
    fun getCacheSize(context: Context): String = formatSize(cacheDirs(context).sumOf { sizeOf(it) })

    /** Deletes everything inside both cache folders; the folders themselves stay. */
    fun clearCache(context: Context) {
        // listFiles is null for a missing or unreadable folder; that folder is skipped.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { it.deleteRecursively() } }
    }

    /**
     * externalCacheDir is null without external storage; then only the internal folder counts.
     */
    private fun cacheDirs(context: Context): List<File> = listOfNotNull(context.cacheDir, context.externalCacheDir)

    /**
     * A folder whose listFiles is null counts as 0 bytes.
     */
    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    companion object {
        private val INSTANCE = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = INSTANCE

        /** Bytes shown in KB below 1 MB, then MB, then GB, with one decimal. */
        private fun formatSize(bytes: Long): String {
            val kb = bytes / 1024.0
            return when {
                // E.g. 1536 bytes gives "1.5KB" and 1572864 gives "1.5MB"; Locale.US keeps the dot
                // as the decimal mark.
                kb < 1024 -> String.format(Locale.US, "%.1fKB", kb)
                kb < 1024 * 1024 -> String.format(Locale.US, "%.1fMB", kb / 1024)
                else -> String.format(Locale.US, "%.1fGB", kb / 1024 / 1024)
            }
        }
    }
}
