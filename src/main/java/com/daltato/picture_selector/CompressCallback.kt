package com.daltato.picture_selector

import java.io.File

import wf.i_2

class CompressCallback(private val callback: r6.i_2?) : i_2 {
    override fun onStart() {
    }

    /**
     * Success and failure both report through the same callback; failure passes a null path.
     */
    override fun a(source: String?, compressFile: File?) {
        callback?.a(source, compressFile?.absolutePath)
    }

    override fun b(source: String?, e: Throwable?) {
        callback?.a(source, null)
    }
}
