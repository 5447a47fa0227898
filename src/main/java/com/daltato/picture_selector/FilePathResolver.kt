package com.daltato.picture_selector

import android.content.Context

import a7.k_2

class FilePathResolver : o6.i_2 {
    override fun a(context: Context?, uri: String?, fileName: String?, callback: r6.i_2?) {
        // Reports the resolved path back under the original uri so callers can match results.
        callback?.a(uri, k_2.a(context, uri, fileName))
    }
}
