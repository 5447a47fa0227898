package dialog

import androidx.fragment.app.FragmentActivity
import com.base.util.dialog.CommonDialog

/**
 * Shows a message in the common confirm dialog; each button's callback gets the dialog.
 */
object DialogHelper {

    fun show(
        activity: FragmentActivity,
        message: String,
        onOk: (CommonDialog) -> Unit,
        onCancel: (CommonDialog) -> Unit
    ) {
        // lateinit lets the callbacks refer to the dialog before build() returns it. They run only
        // on a click, after the assignment.
        lateinit var dialog: CommonDialog
        dialog = ConfirmDialogBuilder().apply {
            content = message
            onConfirm = { onOk(dialog) }
            this.onCancel = { onCancel(dialog) }
        }.build()
        dialog.show(activity.supportFragmentManager, null)
    }
}
