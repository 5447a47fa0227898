/*
 * Receives upload progress, which ProgressRequestBody reports as whole percentages.
 */
package app.upload

interface ProgressListener {

    fun onProgress(progress: Long)
}
