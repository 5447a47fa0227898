/*
 * Bottom share sheet for one BiddingEntity, which it keeps in its arguments. bindDialogViews
 * builds a WebShareInfo from that entity and wraps it in a WebSharer. It then wires four option
 * rows to the sharer's four share methods and wires the close button to dismissDialog. The
 * sharer's callback dismisses the sheet when a share finishes, fails or is cancelled, and does
 * nothing when one starts.
 */
package com.daltato.bidding.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import app.share.web.WebShareCallback
import app.share.web.WebShareInfo
import app.share.web.WebSharer
import com.base.base.BaseDialogFragment
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.BiddingEntity

class ShareDialogFragment() : BaseDialogFragment() {

    constructor(data: BiddingEntity) : this() {
        arguments = Bundle().apply { putSerializable("KEY_DATA", data) }
    }

    // Read from the arguments, which a dialog made again after rotation gets back as well
    private val data get() = requireArguments().getSerializable("KEY_DATA") as BiddingEntity

    override fun applyWindowParams(window: Window?, params: WindowManager.LayoutParams?) {
        // params!! throws if no params are passed in. super is not called, so these settings take
        // effect only because they are assigned back to the window below.
        params!!.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = params
    }

    private fun onCloseClick(view: View) {
        dismissDialog()
    }

    private fun onShareToWeChat(sharer: WebSharer, view: View) {
        sharer.shareToWeChat()
    }

    private fun onShareToMoments(sharer: WebSharer, view: View) {
        sharer.shareToMoments()
    }

    private fun onShareToQq(sharer: WebSharer, view: View) {
        sharer.shareToQq()
    }

    private fun onShareToQZone(sharer: WebSharer, view: View) {
        sharer.shareToQZone()
    }

    override fun bindDialogViews(dialog: Dialog) {
        val act = baseActivity
        val shareInfo = object : WebShareInfo {
            override fun getImageUrl(): String = "http://cdn.sample-portal.example/images/sharelogo.png"
            // Each getter reads data from the arguments again. The link is a fixed prefix, then
            // the entity's uu_id, then .html, so a uu_id of 42 gives a link ending in 42.html.
            override fun getLink(): String = "http://m.sample-portal.example/notice/${data.uu_id}.html"
            override fun getTitle(): String = data.title
            override fun getDescription(): String =
                "上工程招标，免费看全国招标信息，每天更新10000+"
        }
        // One sharer serves all four options, and the callback set on it below covers whichever
        // option was used.
        val sharer = WebSharer(act, shareInfo)
        val llShareOption1 = dialog.findViewById<LinearLayout>(R.id.ll_share_option1)
        val llShareOption2 = dialog.findViewById<LinearLayout>(R.id.ll_share_option2)
        val llShareOption3 = dialog.findViewById<LinearLayout>(R.id.ll_share_option3)
        val llShareOption4 = dialog.findViewById<LinearLayout>(R.id.ll_share_option4)
        val tvClose = dialog.findViewById<TextView>(R.id.tv_close)
        tvClose.setOnClickListener { view ->
            onCloseClick(view)
        }

        llShareOption1.setOnClickListener { view ->
            onShareToWeChat(sharer, view)
        }
        llShareOption2.setOnClickListener { view ->
            onShareToMoments(sharer, view)
        }

        llShareOption3.setOnClickListener { view ->
            onShareToQq(sharer, view)
        }
        llShareOption4.setOnClickListener { view ->
            onShareToQZone(sharer, view)
        }
        sharer.setShareCallBack(object : WebShareCallback {
            override fun onStart() {

            }

            // Result, error and cancel all close the sheet, so it does not stay open after the
            // share flow returns.
            override fun onResult() {
                dismissDialog()
            }

            override fun onError() {
                dismissDialog()
            }

            override fun onCancel() {
                dismissDialog()
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.bidding_dialog_share

    /**
     * The sheet slides in from the bottom.
     */
    override fun getAnimStyle(): Int = R.style.main_menu_animstyle
}
