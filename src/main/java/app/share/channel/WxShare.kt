/*
 * Sends share requests to WeChat chat sessions through the WeChat OpenSDK for web pages, images,
 * files and mini programs, and can also launch a mini program. start() checks the app id, then
 * picks a handler from data.type together with the runtime class of data; a combination that
 * matches no branch does nothing. Web page and mini-program shares first load and compress a
 * thumbnail on an AsyncTask and send the request only in onPostExecute, so the send happens after
 * start() has returned. File and image-path shares pass the file through getFileUri, which exposes
 * it via a FileProvider and grants read access to the package com.tencent.mm.
 */
package app.share.channel

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.os.Build
import android.widget.Toast
import androidx.core.content.FileProvider
import debug.DebugConfig
import app.share.api.ShareConfig
import app.share.api.ShareException
import app.share.core.ShareRequest
import app.share.data.FileData
import app.share.data.ImageBitmapData
import app.share.data.ImageFileData
import app.share.data.ImagePathData
import app.share.data.ShareData
import app.share.data.WebShareData
import app.share.file.FileCopier
import app.log.Logger
import app.share.util.StorageHelper
import app.share.util.ThumbCompressor
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.daltato.share.data.WxMiniProgramData
import com.daltato.share.data.WxMiniProgramLaunchData
import java.io.File
import java.io.FileInputStream
import java.net.URL

/**
 * 微信分享
 */
class WxShare constructor(shareCore: ShareRequest) : ShareChannel(shareCore) {

    /**
     * keys 拼接返回事务id
     * @param keys
     * @return String
     */
    private fun newTransactionId(keys: String?): String {
        // Builds the transaction id by appending the current time in milliseconds to the key, e.g.
        // key "file" at 1234 ms gives "file1234"; a null key gives just the milliseconds.
        return if (keys == null) System.currentTimeMillis().toString()
        else keys + System.currentTimeMillis()
    }

    /**
     * 获取appId
     */
    private val appId: String by lazy {
        // Read from ShareConfig once, on first access, and cached for this instance; start() reads
        // it first and throws if it is empty.
        ShareConfig.getWxAppId(activity)
    }

    /**
     * 获取文件uri
     * @param context Context
     * @param file File?
     * @return String?
     */
    private fun getFileUri(context: Context, file: File?): String? {
        // Returns null for a null or missing file; otherwise returns a content URI string for the
        // file, after granting read permission on it.
        return file?.run {
            if (file.exists()) {
                // The authority is the app's package name plus ".share.fileprovider", so a
                // provider with that authority must be declared and must cover the file's
                // directory, or getUriForFile throws.
                val uri = FileProvider.getUriForFile(
                    context,
                    context.applicationContext.packageName + ".share.fileprovider",
                    this
                )
                // Without this grant the receiving package com.tencent.mm could not open the
                // content URI; only read access is given.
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
     * 小程序分享
     * @param miniProgram WxMiniProgramData
     */
    @SuppressLint("StaticFieldLeak")
    private inner class MiniProgramTask(private val miniProgram: WxMiniProgramData) :
        AsyncTask<String, Int, ByteArray>() {

        /**
         * Runs off the main thread; params[0] is the mini program's imagePath passed in
         * shareMiniProgram. A value starting with "http" is downloaded, anything else is read as a
         * local file path, and either bitmap is compressed into thumbnail bytes.
         */
        override fun doInBackground(vararg params: String): ByteArray {
            return try {
                //加载分享缩略图
                //若开头为 http 开头, 则以URL方式加载
                if (params[0].startsWith("http")) {
                    val url = URL(params[0])
                    val bitmap = BitmapFactory.decodeStream(url.openStream())
                    //压缩缩略图
                    ThumbCompressor.compress(bitmap, 131072)
                } else {
                    val bitmap = BitmapFactory.decodeStream(FileInputStream(File(params[0])))
                    //压缩缩略图
                    ThumbCompressor.compress(bitmap, 131072)
                }

            } catch (e: Exception) {
                Logger.error("微信分享构建图片错误:" + e.message)
                //Debug模式
                if (DebugConfig.isDebug()) {
                    e.printStackTrace()
                }
                // Any failure, such as a bad URL, a missing file or a network error, is logged and
                // yields an empty array, so the share is still sent, only with empty thumbnail
                // data.
                ByteArray(0)
            }
        }

        /**
         * 处理缩略图成功, 组合小程序对象发送
         */
        override fun onPostExecute(result: ByteArray?) {
            super.onPostExecute(result)

            // Runs on the main thread after doInBackground and copies the webpage URL, program
            // type, originId (into userName) and path from the data into the SDK object.
            val miniProgram = WXMiniProgramObject()
            miniProgram.webpageUrl = this@MiniProgramTask.miniProgram.webpageUrl
            miniProgram.miniprogramType = this@MiniProgramTask.miniProgram.programType
            miniProgram.userName = this@MiniProgramTask.miniProgram.originId
            miniProgram.path = this@MiniProgramTask.miniProgram.path

            //构建Message
            val msg = WXMediaMessage(miniProgram)
            msg.title = this@MiniProgramTask.miniProgram.title
            msg.description = this@MiniProgramTask.miniProgram.desc
            msg.thumbData = result

            //构建Request
            val req = SendMessageToWX.Req()
            req.transaction = newTransactionId("miniProgram")
            req.message = msg
            // Sent to a chat session (WXSceneSession), as are the web page and file shares in this
            // class.
            req.scene = SendMessageToWX.Req.WXSceneSession

            //发送请求
            val api = WXAPIFactory.createWXAPI(activity, ShareConfig.getWxAppId(activity))
            api.sendReq(req)
        }
    }

    /**
     * 拉起小程序
     * @param data WxMiniProgramLaunchData
     */
    private fun launchMiniProgram(data: WxMiniProgramLaunchData) {
        //生成API sdk对象
        val api = WXAPIFactory.createWXAPI(activity, appId)
        //构建打开请求
        val req = WXLaunchMiniProgram.Req()
        req.userName = data.wxMiniId //小程序原始id
        req.path = data.path //小程序页面路径
        // When DebugConfig.isDebug() is true the preview version of the mini program is opened,
        // otherwise the release version.
        req.miniprogramType =
            if (DebugConfig.isDebug()) WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            else WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE // 可选打开 开发版，体验版和正式版
        //微信已安装时, 华为系列手机先打开微信
        if (api.isWXAppInstalled) {
            //此部分为华为系列手机, 优先打开
            when (Build.BRAND) {
                "HUAWEI", "Huawei", "HONOR" -> api.openWXApp()
            }
        } else {
            // When WeChat is not installed a toast is shown, but the request below is still sent;
            // on installed devices of the listed brands WeChat is opened before sending.
            Toast.makeText(activity, "未安装微信", Toast.LENGTH_LONG).show()
        }
        //发送
        api.sendReq(req)
    }

    /**
     * 发送网页分享
     * @param webData WebShareData
     */
    private fun shareWebpage(webData: WebShareData) {
        // Starts the thumbnail task with the page's imageUrl; the actual send happens in
        // WebpageTask.onPostExecute.
        WebpageTask(webData).execute(webData.imageUrl)
    }

    //做缩略图压缩处理
    @SuppressLint("StaticFieldLeak")
    private inner class WebpageTask(private val webData: WebShareData) :
        AsyncTask<String, Int, ByteArray>() {

        /**
         * Unlike MiniProgramTask, params[0] is always treated as a URL, so a local path makes
         * URL() throw and ends in the empty-thumbnail fallback.
         */
        override fun doInBackground(vararg params: String?): ByteArray {
            return try {
                //加载分享缩略图
                val url = URL(params[0])
                val bitmap = BitmapFactory.decodeStream(url.openStream())
                //压缩缩略图
                ThumbCompressor.compress(bitmap, 65536)
            } catch (e: Exception) {
                Logger.error("微信分享构建图片错误:" + e.message)
                //Debug模式
                if (DebugConfig.isDebug()) {
                    e.printStackTrace()
                }
                ByteArray(0)
            }
        }

        /**
         * 处理缩略图成功, 组合web对象发送
         */
        override fun onPostExecute(result: ByteArray?) {
            super.onPostExecute(result)

            //构造Web消息体
            val webpage = WXWebpageObject()
            webpage.webpageUrl = webData.webpageUrl

            //创建消息
            val msg = WXMediaMessage(webpage)
            msg.title = webData.title
            msg.description = webData.description
            // result is either the compressed thumbnail or the empty array from the failure
            // branch.
            msg.thumbData = result

            //构建Request
            val req = SendMessageToWX.Req()
            req.transaction = newTransactionId("webpage")
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession

            //发送消息
            val api = WXAPIFactory.createWXAPI(activity, appId)
            api.sendReq(req)
        }
    }

    /**
     * 分享文件
     * @param fileData FileData
     */
    private fun shareFile(fileData: FileData) {
        // Checks run in order: null or empty path, missing file, then directory; each throws
        // ShareException, which start() does not catch, so it reaches start()'s caller.
        if (fileData.path.isNullOrEmpty()) {
            throw ShareException("file path is empty")
        }

        //若文件不存在, 返回错误
        val file = File(fileData.path)
        if (!file.exists()) {
            throw ShareException("${fileData.path} file not exist")
        }

        //文件为目录, 抛错
        if (file.isDirectory) {
            throw ShareException("the path ${fileData.path} is not a file")
        }

        // 如果有文件存储, 则判断CacheDir又没有, 没有则拷贝
        val path = if (StorageHelper.isAvailable() && fileData.path.startsWith(
                StorageHelper.getDirectory(
                    activity
                )
            )
        ) {
            // A file already inside StorageHelper's directory is shared directly by its content
            // URI.
            getFileUri(activity, file)
        } else if (StorageHelper.isAvailable()) {
            // Otherwise, when storage is available, the file is first copied into that directory
            // so it can be exposed through the FileProvider.
            val prefix = StorageHelper.getDirectory(activity)
            // The extension is everything after the last dot: "/a/b/doc.pdf" gives "pdf"; with no
            // dot lastIndexOf is -1, so the whole path is taken.
            val type = fileData.path.substring(fileData.path.lastIndexOf(".") + 1)
            // The copy is named share_ plus the current milliseconds plus the extension, e.g.
            // share_1234.pdf, appended straight to the directory prefix with no separator added.
            val dst = "${prefix}share_${System.currentTimeMillis()}.${type}"

            //进行拷贝
            if (FileCopier.copy(fileData.path, dst) { false }) {
                // Shares the copy's content URI; the original file is left in place.
                getFileUri(activity, File(dst))
            } else {
                // If the copy does not succeed, the plain file path is passed instead of a URI.
                fileData.path
            }
        } else {
            // Without available storage the plain path is used as is.
            fileData.path
        }

        //创建文件对象
        val fileObj = WXFileObject()
        // path holds a content URI string, a plain file path, or null when getFileUri found no
        // file.
        fileObj.setFilePath(path)

        //创建消息对象
        val msg = WXMediaMessage(fileObj)
        // Falls back to the file's own name when no title is given.
        if (fileData.title == null) {
            msg.title = file.name
        } else {
            msg.title = fileData.title
        }

        //创建请求
        val req = SendMessageToWX.Req()
        req.transaction = newTransactionId("file")
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.message = msg

        //发送消息
        val api = WXAPIFactory.createWXAPI(activity, ShareConfig.getWxAppId(activity))
        api.sendReq(req)
    }

    /**
     * 发送图片
     * @param bitmap 分享位图
     */
    private fun sendImage(bitmap: Bitmap) {
        // Wraps the bitmap directly in the image object; req.scene is not set here, so the SDK's
        // default scene applies.
        val imageMsg = WXImageObject(bitmap)
        val msg = WXMediaMessage()
        msg.mediaObject = imageMsg
        val req = SendMessageToWX.Req()
        req.transaction = newTransactionId("img")
        req.message = msg
        WXAPIFactory.createWXAPI(activity, ShareConfig.getWxAppId(activity)).sendReq(req)
    }

    /**
     * 分享图片
     * @param data ShareData
     */
    private fun shareImageData(data: ShareData?) {
        // Handles two data classes: a file path decoded into a bitmap, or an in-memory bitmap; any
        // other class, or a null bitmap, sends nothing.
        if (data is ImageFileData) {
            // A null result from decodeFile for an undecodable file is reported as a share error.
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
        // Same validation and path resolution as shareFile, but the result goes into
        // WXImageObject.imagePath instead of a file object.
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
                )
            )
        ) {
            getFileUri(activity, file)
        } else if (StorageHelper.isAvailable()) {
            val prefix = StorageHelper.getDirectory(activity)
            val type = filePath.substring(filePath.lastIndexOf(".") + 1)
            val dst = "${prefix}share_${System.currentTimeMillis()}.${type}"

            //进行拷贝
            if (FileCopier.copy(filePath, dst) { false }) {
                getFileUri(activity, File(dst))
            } else {
                filePath
            }
        } else {
            filePath
        }

        val msg = WXMediaMessage()
        val fileObj = WXImageObject()
        fileObj.imagePath = path
        msg.mediaObject = fileObj
        val req = SendMessageToWX.Req()
        req.transaction = newTransactionId("img")
        req.message = msg
        // As in sendImage, no scene is set on this request.
        WXAPIFactory.createWXAPI(activity, ShareConfig.getWxAppId(activity)).sendReq(req)
    }

    /**
     * 分享图片
     * @param data ShareData
     */
    private fun shareImagePath(data: ShareData?) {
        // Only ImagePathData with a non-null imagePath is shared; an empty path still reaches
        // shareImageFile and throws there.
        if (data is ImagePathData) {
            //分享图片文件
            data.imagePath?.let {
                shareImageFile(it)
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
            // An empty app id stops every share type here, before any request is built.
            throw ShareException("微信分享未初始化")
        }

        //分享类型为网页, 强制类型转换失败处理
        if (data.type == 0 && data is WebShareData) {
            // Types 0, 2, 3 and 4 also require the matching data class; types 1 and 5 only check
            // the number and their handlers check the class, so a mismatch on any type sends
            // nothing.
            shareWebpage(data as WebShareData)
        } else if (data.type == 1) {
            //分享图片
            shareImageData(data)
        } else if (data.type == 5) {
            //路径文件类型
            shareImagePath(data)
        } else if (data.type == 2 && data is WxMiniProgramData) {
            shareMiniProgram(data as WxMiniProgramData)
        } else if (data.type == 3 && data is FileData) {
            shareFile(data as FileData)
        } else if (data.type == 4 && data is WxMiniProgramLaunchData) {
            launchMiniProgram(data as WxMiniProgramLaunchData)
        }
    }

    /**
     * 分享小程序处理
     * @param data ShareData
     */
    private fun shareMiniProgram(data: WxMiniProgramData) {
        MiniProgramTask(data).execute(data.imagePath)
    }

}
