/*
 * Presents a single-column wheel picker and reports the chosen position. show() creates the
 * fragment and stores the title, label, width, data and cyclic flag in its arguments bundle. The
 * callback and the starting index are kept in plain fields. bindDialogViews styles the WheelView,
 * fills it from the arguments and tracks each stop in selectedIndex. Submit dismisses the dialog
 * and passes that index back.
 */
package com.base.util.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.base.base.BaseDialogFragment
import com.base.http.R
import com.base.util.system.ScreenTool
import com.contrarywind.adapter.ArrayWheelAdapter
import com.contrarywind.view.WheelView

class OneItemPickDialog : BaseDialogFragment() {
    /**
     * Receives the dialog itself and the position picked within the data list.
     */
    private var onItemPicked: ((OneItemPickDialog, Int) -> Unit)? = null
    /**
     * A value of -1 leaves the wheel's current item untouched. selectedIndex then keeps its
     * starting 0 until the user scrolls.
     */
    private var initialIndex = 0
    private var selectedIndex = 0

    companion object {
        /**
         * Declared as an extension inside the companion so it can write the private fields. It has
         * to run before showDialog, because bindDialogViews reads both the arguments and
         * initialIndex.
         */
        private fun OneItemPickDialog.init(
            title: String,
            label: String,
            width: Float,
            data: ArrayList<String>,
            cyclic: Boolean,
            index: Int,
            onItemPicked: ((OneItemPickDialog, Int) -> Unit)?
        ) {
            val bundle = Bundle()
            bundle.putStringArrayList("KEY_DATA", data)
            bundle.putString("KEY_TITLE", title)
            bundle.putString("KEY_OTHER_DATA", label)
            // The width is in dp, and 0 means the WheelView keeps the width from the layout.
            bundle.putFloat("KEY_DATA_2", width)
            bundle.putBoolean("KEY_BOOLEAN", cyclic)
            arguments = bundle
            setOnItemPicked(onItemPicked)
            this.initialIndex = index

        }


        fun show(
            manager: FragmentManager?,
            title: String,
            label: String,
            width: Float,
            data: ArrayList<String>,
            cyclic: Boolean,
            index: Int,
            onItemPicked: ((OneItemPickDialog, Int) -> Unit)?
        ) {
            OneItemPickDialog().apply {
                init(title, label, width, data, cyclic, index, onItemPicked)
                showDialog(manager)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_one_item_pick
    }


    override fun bindDialogViews(dialog: Dialog) {
        val btnCancel = dialog.findViewById<Button>(R.id.btnCancel)
        val title = dialog.findViewById<TextView>(R.id.tvTitle)
        val btnSubmit = dialog.findViewById<TextView>(R.id.btnSubmit)
        val options = dialog.findViewById<WheelView>(R.id.options)
        options.setDividerType(WheelView.DividerType.FILL)
        options.setDividerColor(-0x2a2a2b)
        options.setTextSize(18f)
        options.setTextColorOut(-0x575758)
        options.setTextColorCenter(-0xd5d5d6)
        options.setLineSpacingMultiplier(2f)
        if (initialIndex != -1) {
            options.currentItem = initialIndex
            selectedIndex = initialIndex
        }
        // selectedIndex follows every wheel stop, so submit reports the last position the wheel
        // settled on.
        options.setOnItemSelectedListener { index -> selectedIndex = index }
        btnCancel.setOnClickListener {
            dismissDialog()
        }
        btnSubmit.setOnClickListener {
            dismissDialog()
            // The callback fires only after the dialog is dismissed, and is skipped when
            // selectedIndex is -1.
            if (selectedIndex != -1) {
                onItemPicked?.invoke(this, selectedIndex)
            }
        }

        val arg = arguments
        // Without arguments the wheel gets no adapter and the title keeps its layout text.
        if (arg != null) {
            val string = arg.getStringArrayList("KEY_DATA")
            options.setAdapter(ArrayWheelAdapter(string))
            title.text = arg.getString("KEY_TITLE")

            options.setCyclic(arg.getBoolean("KEY_BOOLEAN"))
            val other = arg.getString("KEY_OTHER_DATA")
            val w = arg.getFloat("KEY_DATA_2")
            if (!other.isNullOrEmpty()) {
                options.setLabel(other)
            }
            // Example: w = 280f replaces the layout params with dip2px(280) pixels of width,
            // wrap-content height and horizontal centering.
            if (w != 0f) {
                options.layoutParams = LinearLayout.LayoutParams(ScreenTool.dip2px(w), LinearLayout.LayoutParams.WRAP_CONTENT)
                    .also {
                        it.gravity = Gravity.CENTER_HORIZONTAL
                    }
            }
        }


    }

    /**
     * Replaces any earlier callback. Passing null turns reporting off.
     */
    fun setOnItemPicked(onItemPicked: ((OneItemPickDialog, Int) -> Unit)?) {
        this.onItemPicked = onItemPicked
    }
}
