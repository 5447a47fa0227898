/*
 * Shows an update prompt for one AppVersionEntity; tapping update downloads the APK with
 * FileDownloader, shows byte progress, and passes the finished file to AppInfo.installApk.
 * bindDialogViews sets downloadPath, initialises the downloader and wires both buttons, so it must
 * run before startDownload, which writes to that path. When must is 1 the dialog cannot be
 * cancelled, the cancel button is hidden, and the dialog stays open after the download.
 * onActivityResult installs from the same path again after a matching successful result.
 */
package com.daltato.bidding.ui.fragment.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.util.system.ScreenTool
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.AppVersionEntity
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import ext.invisible
import ext.show
import app.device.AppInfo
import app.log.Logger

class UpdateDialogFragment() : BaseDialogFragment() {

    /**
     * Puts the entity under the key that versionData reads; the empty primary constructor is the
     * one Android calls when it rebuilds the fragment.
     */
    constructor(versionData: AppVersionEntity) : this() {
        arguments = Bundle().apply { putSerializable("KEY_DATA", versionData) }
    }

    // Read from the arguments, which a dialog made again after rotation gets back as well
    private val versionData get() = requireArguments().getSerializable("KEY_DATA") as AppVersionEntity

    companion object {
        /**
         * Shared by every instance and readable from outside, but only this class sets it; it
         * stays empty until bindDialogViews runs.
         */
        var downloadPath = ""
            private set
    }

    override fun getAnimStyle(): Int {
        return R.style.main_menu_animstyle
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    
    override fun getLayoutId(): Int = R.layout.dialog_update_layout

    /**
     * 开发的一些基础设置在这里设置
     */
    override fun bindDialogViews(dialog: Dialog) {
        // Each version gets its own file, e.g. package com.x and version 1.2 give
        // <cacheDir>/daltato/download/com.x1.2.apk.
        downloadPath =
            "${context?.cacheDir?.absolutePath}/daltato/download/${baseActivity.packageName}${versionData.version_name}.apk"
        FileDownloader.init(baseActivity)
        // Only must == 1 blocks back-press and outside-touch cancelling; any other value allows
        // it.
        isCancelable = versionData.must != 1
        val tv_name = dialog.findViewById<TextView>(R.id.tv_name)
        val pb = dialog.findViewById<ProgressBar>(R.id.pb)
        val tv_cancel = dialog.findViewById<TextView>(R.id.tv_cancel)
        // mutate keeps the colour filter from tinting other bars that share this progress
        // drawable.
        val colorDrawable = pb.progressDrawable.mutate()
        colorDrawable.setColorFilter(Color.parseColor("#ffffbd4a"), PorterDuff.Mode.SRC_IN)
        pb.progressDrawable = colorDrawable
        tv_name.text = versionData.version_name
        val tv_update = dialog.findViewById<TextView>(R.id.tv_update)
        tv_update.setOnClickListener {
            startDownload(tv_update, tv_cancel, pb, it)
        }
        dialog.findViewById<TextView>(R.id.tv_hint).setText(versionData.desc)
        tv_cancel.setOnClickListener {
            onCancelClicked(it)
        }
        if (versionData.must == 1) {
            tv_cancel.invisible()
        } else {
            tv_cancel.show()
        }
    }


    private fun startDownload(tv_update: TextView, tv_cancel: TextView, pb: ProgressBar, view: View) {
        FileDownloader.getImpl().create(versionData.package_path)
            .setPath(downloadPath)
            .setListener(object : FileDownloadListener() {

                protected override fun blockComplete(task: BaseDownloadTask) {

                }

                // Disabling the button here stops a second tap from starting another download of
                // the same file.
                protected override fun connected(task: BaseDownloadTask, etag: String?, resume: Boolean, soFar: Int, total: Int) {
                    tv_update.setText("下载中...")
                    tv_update.setEnabled(false)
                }

                // The max is reset to the reported total on each callback, so the bar shows bytes,
                // e.g. 512 of 2048 fills a quarter.
                protected override fun progress(task: BaseDownloadTask, soFar: Int, total: Int) {
                    pb.setMax(total)
                    pb.setProgress(soFar)
                    Logger.log("soFarBytes:$soFar   totalBytes:$total")
                }

                protected override fun pending(task: BaseDownloadTask, soFar: Int, total: Int) {

                }

                // Paused, error and warn all re-enable the button so the user can tap update
                // again.
                protected override fun paused(task: BaseDownloadTask, soFar: Int, total: Int) {
                    tv_update.setEnabled(true)
                }

                protected override fun error(task: BaseDownloadTask, throwable: Throwable) {
                    Logger.log(throwable)
                    tv_update.setEnabled(true)
                }

                protected override fun retry(task: BaseDownloadTask, exception: Throwable, soFar: Int, total: Int) {
                    pb.setEnabled(true)
                }

                protected override fun warn(task: BaseDownloadTask) {
                    tv_update.setEnabled(true)
                }

                // Only optional updates dismiss here; a forced update stays open with the button
                // active, so the user can install again.
                protected override fun completed(task: BaseDownloadTask) {
                    tv_update.setEnabled(true)
                    tv_update.text = "立即更新"
                    if (versionData.must != 1) {
                        dismissDialog()
                    }
                    AppInfo.installApk(baseActivity, downloadPath)
                }
            })
            .start()
        // Set right away, before connected arrives, and the cancel button is hidden for the rest
        // of the download.
        tv_update.setText("下载中...")
        tv_cancel.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Installs only when the result is OK and the request code matches; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 0x9999) {
            AppInfo.installApk(baseActivity, downloadPath)
        }
    }


    private fun onCancelClicked(view: View?) {
        dismissDialog()
    }

    /**
     * 在这里重定义当前Dialog的布局参数
     */
    override fun applyWindowParams(window: Window?, params: WindowManager.LayoutParams?) {
        params!!.gravity = Gravity.CENTER
        // Integer division runs first, e.g. 1080 / 100 = 10, then 10 * 78 = 780, a little under
        // 78% of the screen.
        params.width = ScreenTool.getScreenWidth() / 100 * 78
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

}
