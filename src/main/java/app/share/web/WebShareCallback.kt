/*
 * Receives share events from WebSharer without the channel or the error message.
 */
package app.share.web

interface WebShareCallback {
    fun onStart()

    fun onCancel()

    fun onError()

    fun onResult()
}
