/*
 * Passes Luban compression results to the picture selector's key/value callback, keyed by the
 * source path.
 */
package com.daltato.picture_selector

import java.io.File

import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import top.zibin.luban.OnNewCompressListener

class CompressCallback(private val callback: OnKeyValueResultCallbackListener?) : OnNewCompressListener {
    override fun onStart() {
    }

    override fun onSuccess(source: String?, compressFile: File?) {
        callback?.onCallback(source, compressFile?.absolutePath)
    }

    override fun onError(source: String?, e: Throwable?) {
        // On failure the source is still reported, but with a null path.
        callback?.onCallback(source, null)
    }
}
