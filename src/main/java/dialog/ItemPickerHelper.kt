/*
 * Shows a one-column picker through OneItemPickDialog; a caller sets the public fields in a block,
 * and picking an item dismisses the dialog and passes the chosen index to okBtn.
 */
package dialog

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.base.util.dialog.OneItemPickDialog

/**
 * 项目选择器
 */
class ItemPickerHelper(private val fragmentManager: FragmentManager) {
    /**
     * Both data and okBtn must be assigned before show, otherwise reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var data: List<String>
    var selectedIndex: Int = 0
    var height: Float = 130f
    var title: String = ""
    private var subtitle: String = ""
    lateinit var okBtn: (Int) -> Unit
    private var showCancel = false

    // 打开选择框
    fun show() {
        OneItemPickDialog.show(
            fragmentManager, title, subtitle, height,
            ArrayList(data), showCancel, selectedIndex
        ) { dialog, i ->
            dialog.dismissDialog()
            okBtn(i)
        }
    }
}

/**
 * Sets up a one-column picker with block and shows it over the activity.
 */
fun FragmentActivity.showOneItemPickDialog(block: ItemPickerHelper.() -> Unit) =
    ItemPickerHelper(supportFragmentManager).apply(block).show()
