/*
 * Callbacks for a share's outcome, each receiving the share type as code.
 */
package app.share.api

interface ShareListener {

    fun onStart(code: Int)

    fun onCancel(code: Int)

    fun onResult(code: Int)

    fun onError(code: Int, message: String)

}
