package com.daltato.picture_selector

import android.content.Context
import android.net.Uri

import java.util.ArrayList

import o6.b_2
import wf.f_2

class ImageCompressor : b_2 {
    override fun a(context: Context?, source: ArrayList<Uri?>?, call: r6.i_2?) {
        f_2.k(context).q(source).l(100).s { filePath ->
            buildCompressedName(filePath)
        }.r(CompressCallback(call)).m()
    }

    /**
     * compress name
     *
     * @param filePath file path
     */
    private fun buildCompressedName(filePath: String): String {
        // Finds the first "." in the whole path, so a dot in a directory name yields a wrong
        // suffix.
        val index = pe.g_2.X(filePath, ".", 0, false, 6, null)
        val s = if (index != -1) {
            filePath.substring(index)
        } else ".jpg"
        return a7.d_2.c("CMP_") + s
    }
}
