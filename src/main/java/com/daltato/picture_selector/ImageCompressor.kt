package com.daltato.picture_selector

import android.content.Context
import android.net.Uri

import java.util.ArrayList

import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import top.zibin.luban.Luban

class ImageCompressor : CompressFileEngine {
    override fun onStartCompress(context: Context?, source: ArrayList<Uri?>?, call: OnKeyValueResultCallbackListener?) {
        Luban.with(context).load(source).ignoreBy(100).setRenameListener { filePath ->
            buildCompressedName(filePath)
        }.setCompressListener(CompressCallback(call)).launch()
    }

    /**
     * compress name
     *
     * @param filePath file path
     */
    private fun buildCompressedName(filePath: String): String {
        val index = filePath.lastIndexOf(".")
        // A dot before the last "/" belongs to a folder, so the name has no suffix of its own.
        val s = if (index > filePath.lastIndexOf("/")) {
            filePath.substring(index)
        } else ".jpg"
        return DateUtils.getCreateFileName("CMP_") + s
    }
}
