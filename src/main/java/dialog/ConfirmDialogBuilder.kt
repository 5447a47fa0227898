package dialog

import androidx.fragment.app.FragmentActivity
import com.base.util.dialog.CommonDialog

/**
 * 确认弹窗构建器
 */
class ConfirmDialogBuilder {
    var title = ""
    var content = ""
    var contentColor = 0
    var confirmText = "确定"
    var confirmColor = 0
    var cancelText = "取消"
    private var cancelColor = 0
    private var showConfirm = true
    private var showCancel = true
    /**
     * Input mode is off by default and has no public setter.
     */
    private var inputMode = false
    var onCancel: (() -> Unit)? = null
    var onConfirm: ((String) -> Unit)? = null

    /**
     * Every call creates a new dialog from the current property values. Later changes to the
     * properties do not affect dialogs already built.
     */
    fun build() = CommonDialog.Builder(
        null, title, content, contentColor, confirmText,
        confirmColor, cancelText, cancelColor, showConfirm,
        showCancel, inputMode
    ).setOnNegativeClickListener(object : CommonDialog.NegativeClickListener {
        override fun onCancel() {
            // The callback is read when the dialog fires, so reassigning onCancel after build
            // still takes effect.
            this@ConfirmDialogBuilder.onCancel?.invoke()
        }
    }).setOnPositiveClickListener(object : CommonDialog.PositiveClickListener {
        override fun onConfirm(text: String) {
            this@ConfirmDialogBuilder.onConfirm?.invoke(text)
        }
    }).create()
}

/**
 * Builds a confirm dialog from block and shows it. onConfirm runs on the confirm (positive) button,
 * onCancel on the cancel (negative) one.
 */
fun FragmentActivity.showCommonDialog(block: ConfirmDialogBuilder.() -> Unit) =
    ConfirmDialogBuilder().apply(block).build().show(supportFragmentManager, null)
