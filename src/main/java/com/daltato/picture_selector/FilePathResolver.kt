/*
 * Copies a picked URI into the app sandbox with SandboxTransformUtils and reports the new path to
 * the selector, keyed by the original URI.
 */
package com.daltato.picture_selector

import android.content.Context

import com.luck.picture.lib.engine.UriToFileTransformEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.SandboxTransformUtils

class FilePathResolver : UriToFileTransformEngine {
    override fun onUriToFileAsyncTransform(context: Context?, uri: String?, fileName: String?, callback: OnKeyValueResultCallbackListener?) {
        callback?.onCallback(uri, SandboxTransformUtils.copyPathToSandbox(context, uri, fileName))
    }
}
