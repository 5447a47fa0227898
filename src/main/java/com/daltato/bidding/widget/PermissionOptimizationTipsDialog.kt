/*
 * Shows a dialog built from the dialog_permission_optimization_tips layout, pinned to the bottom
 * of the screen at full screen width, which the user can leave only through the negative button.
 * The base class takes the layout from getLayoutId; applyWindowParams then shapes the window and
 * bindDialogViews wires the button, which calls onCancel before dismissing.
 */
package com.daltato.bidding.widget

import android.app.Dialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.base.base.BaseDialogFragment
import com.base.util.system.ScreenTool
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.daltato.bidding.R

class PermissionOptimizationTipsDialog : BaseDialogFragment() {
    var onCancel: (() -> Unit)? = null
    override fun getLayoutId(): Int {
        return R.layout.dialog_permission_optimization_tips
    }

    /**
     * The height wraps the content and the width matches the screen; the edited attributes are
     * assigned back to the window so they take effect.
     */
    override fun applyWindowParams(window: Window?, attributes: WindowManager.LayoutParams?) {
        attributes?.gravity = Gravity.BOTTOM
        attributes?.width = ScreenTool.getScreenWidth()
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = attributes
    }

    /**
     * Back-key presses, outside touches and bottom-sheet swipes are all blocked, which leaves
     * negativeBtn as the only way out. The sheet is made non-hideable only when the layout
     * contains a design_bottom_sheet view.
     */
    override fun bindDialogViews(dialog: Dialog?) {
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener { dialog, keyCode, event ->
            onKeyBack(dialog, keyCode, event)
        }
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.let {
            BottomSheetBehavior.from(it).setHideable(false)
        }
        dialog?.findViewById<TextView>(R.id.negativeBtn)?.setOnClickListener {
            onCancel?.invoke()
            // Allowing state loss lets the dismiss go through even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    /**
     * Consumes every KEYCODE_BACK event, both down and up, and lets every other key pass through.
     */
    private fun onKeyBack(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                true
            }
            else -> false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
