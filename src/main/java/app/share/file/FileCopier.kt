package app.share.file

import java.io.File

/**
 * Copies a file for sharing.
 */
object FileCopier {

    /**
     * Copies src to dst, creating dst's folder; cancel is asked between blocks. False when the copy
     * failed or was cancelled (the partial copy is deleted).
     */
    fun copy(src: String, dst: String, cancel: () -> Boolean): Boolean {
        val target = File(dst)
        return try {
            // The mkdirs result is not checked; a missing folder makes outputStream throw, which
            // the catch handles.
            target.parentFile?.mkdirs()
            File(src).inputStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (true) {
                        // Cancelling throws, so the catch deletes the partial file and returns
                        // false.
                        if (cancel()) throw InterruptedException("cancelled")
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                    }
                }
            }
            true
        } catch (e: Exception) {
            // Deleting a file that was never created does nothing.
            target.delete()
            false
        }
    }
}
