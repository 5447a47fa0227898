package com.daltato.picture_selector

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import java.util.ArrayList

/**
 * The selector's crop engine: hands the picked image to the system crop screen, square, writing
 * to the destination the selector gives; the result comes back to the selector's fragment.
 */
class UCropFileEngine : CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int,
    ) {
        // aspectX and aspectY of 1 keep the crop square. The grant flags let the crop app read
        // srcUri and write destinationUri.
        val intent = Intent("com.android.camera.action.CROP")
            .setDataAndType(srcUri, "image/*")
            .putExtra("crop", "true")
            .putExtra("aspectX", 1)
            .putExtra("aspectY", 1)
            .putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        // The result comes to the fragment with requestCode, which the selector matches.
        fragment.startActivityForResult(intent, requestCode)
    }
}
