/*
 * Listener contract that signals a start, then integer progress updates.
 */
package stub

interface ProgressListener {
    fun onStart()
    fun onProgress(progress: Int)
}
