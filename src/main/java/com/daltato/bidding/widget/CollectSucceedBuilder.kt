/*
 * A confirmation dialog fragment with cancel and confirm buttons from
 * bidding_dialog_collect_succeed. Each button runs its caller-supplied callback and then dismisses
 * the dialog. bindDialogViews finds the buttons before attaching their listeners and turns off
 * dismissal by tapping outside.
 */
package com.daltato.bidding.widget

import android.app.Dialog
import android.widget.TextView

import com.base.base.BaseDialogFragment
import com.daltato.bidding.R

class CollectSucceedBuilder : BaseDialogFragment() {

    companion object

    private lateinit var tvCancel: TextView
    private lateinit var tvConfirm: TextView
    /**
     * Both callbacks default to no-ops, so assign them before the user can tap a button.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    /**
     * This must run before setClickListeners, which reads these lateinit fields and would throw if
     * they were unset.
     */
    private fun bindViews(dialog: Dialog) {
        tvCancel = dialog.findViewById(R.id.tv_cancel)
        tvConfirm = dialog.findViewById(R.id.tv_confirm)
    }

    private fun setClickListeners() {
        tvCancel.setOnClickListener { onCancelClick() }
        tvConfirm.setOnClickListener { onConfirmClick() }
    }

    private fun onCancelClick() {
        // The callback runs first; if it throws, dismiss is not reached.
        onCancel()
        dismiss()
    }

    private fun onConfirmClick() {
        // As with cancel, the callback runs before dismiss, so an exception from it leaves the
        // dialog open.
        onConfirm()
        dismiss()
    }

    override fun bindDialogViews(dialog: Dialog) {
        dialog.setCanceledOnTouchOutside(false)
        bindViews(dialog)
        setClickListeners()
    }

    override fun getLayoutId(): Int = R.layout.bidding_dialog_collect_succeed

}
