/*
 * Posts web pages and images to the WeChat timeline with the same helpers as WxShare, but every
 * request here sets WXSceneTimeline. start() checks the app id and handles only types 0 (with
 * WebShareData), 1 (image data) and 5 (image path); other types send nothing. Web page shares
 * download and compress the thumbnail on an AsyncTask and send in onPostExecute. Image files are
 * exposed through getFileUri's FileProvider URI with read access granted to com.tencent.mm.
 */
package app.share.channel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import androidx.core.content.FileProvider
import debug.DebugConfig
import app.share.api.ShareConfig
import app.share.api.ShareException
import app.share.core.ShareRequest
import app.share.data.ImageBitmapData
import app.share.data.ImageFileData
import app.share.data.ImagePathData
import app.share.data.ShareData
import app.share.data.WebShareData
import app.share.file.FileCopier
import app.log.Logger
import app.share.util.StorageHelper
import app.share.util.ThumbCompressor
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.File
import java.net.URL

/**
 * 微信朋友圈分享
 */
class WxTimelineShare constructor(shareCore: ShareRequest) :
    ShareChannel(shareCore) {

    /**
     * keys 拼接返回事务id
     * @param keys
     * @return String
     */
    private fun newTransactionId(keys: String?): String {
        // Appends the current milliseconds to the key, e.g. "img" at 1234 ms gives "img1234"; a
        // null key gives only the milliseconds.
        return if (keys == null) System.currentTimeMillis().toString()
        else keys + System.currentTimeMillis()
    }

    /**
     * 获取appId
     */
    private val appId: String by lazy {
        // Loaded on first use and kept for this instance; start() throws when it is empty.
        ShareConfig.getWxAppId(activity)
    }

    /**
     * 获取文件uri
     * @param context Context
     * @param file File?
     * @return String?
     */
    private fun getFileUri(context: Context, file: File?): String? {
        // Returns null for a null or missing file, else a FileProvider content URI under the
        // package name plus ".share.fileprovider", readable by com.tencent.mm after the grant
        // below.
        return file?.run {
            if (file.exists()) {
                val uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".share.fileprovider",
                    this
                )
                context.grantUriPermission(
                    "com.tencent.mm",
                    uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                )
                uri.toString()
            } else null
        }
    }

    /**
     * 发送网页分享
     * @param webData WebShareData
     */
    private fun shareWebpage(webData: WebShareData) {
        // Only starts the task; the request is sent later from ThumbnailWebpageTask.onPostExecute.
        ThumbnailWebpageTask(webData).execute(webData.imageUrl)
    }

    /**
     * 发送图片
     * @param bitmap 分享位图
     */
    private fun sendImage(bitmap: Bitmap) {
        val imageMsg = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imageMsg
        val req = SendMessageToWX.Req()
        req.transaction = newTransactionId("img")
        req.message = msg
        // The timeline scene is what separates these requests from the chat-session requests of
        // WxShare.
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        WXAPIFactory.createWXAPI(activity, ShareConfig.getWxAppId(activity)).sendReq(req)
    }

    /**
     * 分享图片
     * @param data ShareData
     */
    private fun shareImageData(data: ShareData) {
        // An ImageFileData is decoded from its path; an ImageBitmapData is sent only when its
        // bitmap is non-null; other classes send nothing.
        if (data is ImageFileData) {
            // decodeFile returns null for an unreadable or undecodable file, which is reported as a
            // share error.
            var bitmap = BitmapFactory.decodeFile(data.path)
                ?: throw ShareException("${data.path} is not an image")
            sendImage(bitmap)
        }
        if (data is ImageBitmapData) {
            val bitmap = data.bitmap
            if (bitmap != null) {
                sendImage(bitmap)
            }
        }
    }

    /**
     * 处理图片文件样式
     * @param filePath File Path
     */
    private fun shareImageFile(filePath: String?) {
        // Throws ShareException for an empty path, a missing file or a directory, in that order.
        if (filePath == null || filePath.isEmpty()) {
            throw ShareException("file path is empty")
        }

        //若文件不存在, 返回错误
        val file = File(filePath)
        if (!file.exists()) {
            throw ShareException("$filePath file not exist")
        }

        //文件为目录, 抛错
        if (file.isDirectory) {
            throw ShareException("the path $filePath is not a file")
        }

        // 如果有文件存储, 则判断CacheDir又没有, 没有则拷贝
        var path = if (StorageHelper.isAvailable() && filePath.startsWith(
                StorageHelper.getDirectory(
                    activity
                ), false
            )
        ) {
            // A file already under StorageHelper's directory is shared by URI directly; the false
            // argument keeps startsWith case-sensitive.
            getFileUri(activity, file)
        } else if (StorageHelper.isAvailable()) {
            val prefix = StorageHelper.getDirectory(activity)
            // The extension is what follows the last dot, e.g. "x/y.jpg" gives "jpg"; the copy
            // goes to the prefix plus share_, the milliseconds and that extension.
            val type = filePath.substring(filePath.lastIndexOf(".") + 1)
            val dst = "${prefix}share_${System.currentTimeMillis()}.${type}"

            //进行拷贝
            if (FileCopier.copy(filePath, dst) { false }) {
                // Shares the copy's URI when the copy succeeds; otherwise, or without storage, the
                // raw path is used.
                getFileUri(activity, File(dst))
            } else {
                filePath
            }
        } else {
            filePath
        }

        val msg = WXMediaMessage()
        val fileObj = WXImageObject()
        // imagePath may be a content URI string, a plain path, or null if getFileUri found no
        // file.
        fileObj.imagePath = path
        msg.mediaObject = fileObj
        val req = SendMessageToWX.Req()
        req.transaction = newTransactionId("img")
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        WXAPIFactory.createWXAPI(activity, ShareConfig.getWxAppId(activity)).sendReq(req)
    }

    /**
     * 分享图片
     * @param data ShareData
     */
    private fun shareImagePath(data: ShareData) {
        // Only ImagePathData with a non-null imagePath reaches shareImageFile.
        if (data is ImagePathData) {
            //分享图片文件
            val path = data.imagePath
            if (path != null) {
                shareImageFile(path)
            }
        }
    }

    /**
     * 开始分享
     */
    override fun start() {
        super.start()

        //分享之前判断是否已经设置了AppId
        if (appId.isEmpty()) {
            // Throwing before dispatch keeps any request from being built without an app id.
            throw ShareException("微信分享未初始化")
        }

        //分享类型为网页, 强制类型转换失败处理
        if (data.type == 0 && data is WebShareData) {
            // Type 0 needs WebShareData; types 1 and 5 are checked for their class inside the
            // handlers; types 2, 3 and 4 are not handled by this channel.
            shareWebpage(data as WebShareData)
        } else if (data.type == 1) {
            //分享图片
            shareImageData(data)
        } else if (data.type == 5) {
            //路径文件类型
            shareImagePath(data)
        }
    }

    //做缩略图压缩处理
    @SuppressLint("StaticFieldLeak")
    private inner class ThumbnailWebpageTask(private val webData: WebShareData) :
        AsyncTask<String, Int, ByteArray>() {

        /**
         * Always treats params[0] as a URL and runs off the main thread; any exception is logged
         * and replaced by an empty array so the share still goes out.
         */
        override fun doInBackground(vararg params: String?): ByteArray? {
            var bytes: ByteArray?

            try {
                //加载分享缩略图
                val url = URL(params[0])
                val bitmap = BitmapFactory.decodeStream(url.openStream())
                //压缩缩略图
                bytes = ThumbCompressor.compress(bitmap, 65536)
            } catch (e: java.lang.Exception) {
                Logger.error("微信分享构建图片错误:" + e.message)
                //Debug模式
                if (DebugConfig.isDebug()) {
                    e.printStackTrace()
                }
                bytes = ByteArray(0)
            }
            return bytes

        }

        /**
         * 处理缩略图成功, 组合web对象发送
         */
        override fun onPostExecute(result: ByteArray?) {
            super.onPostExecute(result)

            //构造Web消息体
            val webpage = WXWebpageObject()
            webpage.webpageUrl = webData.webpageUrl

            val msg = WXMediaMessage(webpage)
            msg.title = webData.title
            msg.description = webData.description
            // Empty when the thumbnail step failed.
            msg.thumbData = result

            //构建Request
            val req = SendMessageToWX.Req()
            req.transaction = newTransactionId("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneTimeline

            //获取实例发送并执行
            val api = WXAPIFactory.createWXAPI(activity, appId)
            api.sendReq(req)
        }
    }
}
