/*
 * Abstract dialog fragment that shows a content view passed in by the subclass in a plain Dialog.
 * The direction number places it against one edge of the screen or in the centre. onCreateDialog
 * sets the window's size and gravity, onStart clears the window background, and onDestroyView
 * detaches the content view from its parent.
 */
package com.daltato.bidding.ui.fragment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.daltato.bidding.R

abstract class DirectionDialogFragment(private val direction: Int, protected val contentView: View) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // activity!! throws if the fragment is not attached when the dialog is created.
        val dialog = Dialog(activity!!)
        dialog.setContentView(contentView)
        val window = dialog.window
        val params = window?.attributes
        params?.apply {
            // 0 起始侧，1 顶部，2 末尾侧，3 底部，其余居中
            when(direction) {
                0 -> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.START
                }

                1 -> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.TOP
                }

                2 -> {
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                    gravity = Gravity.END
                }

                3 -> {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                    gravity = Gravity.BOTTOM
                }

                else -> {
                    gravity = Gravity.CENTER
                }
            }
        }
        // Assigning the attributes back is what applies the changed size and gravity to the
        // window.
        window?.attributes = params
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        try {
            (contentView.parent as ViewGroup).removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // findViewById returns null when there is no design_bottom_sheet view, and the safe call
        // then skips that step.
        dialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
            ?.background = ColorDrawable(Color.TRANSPARENT)
    }

}
