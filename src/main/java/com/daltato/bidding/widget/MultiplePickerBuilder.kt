/*
 * Builds a popup that shows a three-column grid of text items the user can pick several of, then
 * confirm or cancel. setup inflates the layout, creates the PopupWindow, marks preselected items
 * and installs the click handler that keeps an optional "all" item exclusive with the others. It
 * must run before show, dismiss or any PickerActions call, because those read the lateinit fields
 * it assigns. The layout binding gets a PickerActions instance: confirm hands the picked texts to
 * the callback given to setOnConfirm, cancel runs the cancel callback, and both then dismiss the
 * popup.
 */
package com.daltato.bidding.widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemMultiplePickerFlowBinding
import com.daltato.bidding.databinding.ItemMultiplePickerGridBinding
import com.daltato.bidding.databinding.PopupWindowMulitplePickerBinding

class MultiplePickerBuilder(private val context: Context) {
    private lateinit var rootView: View
    private lateinit var popupWindow: PopupWindow
    private lateinit var gridAdapter: MultiplePickerGridAdapter

    /**
     * Starts as a no-op, so confirming without calling setOnConfirm only dismisses the popup.
     */
    private var onConfirm: ((List<String>) -> Unit) = {}
    private var onCancel: (() -> Unit) = {}

    fun setup(
        rootView: View,
        title: String = "",
        data: List<String>,
        selectedData: MutableList<String> = mutableListOf(),
        allItem: String = "",
        fullScreen: Boolean = true,
        focusable: Boolean = true,
        outsideTouchable: Boolean = true
    ): MultiplePickerBuilder {
        this.rootView = rootView
        val inflater: LayoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val pickerBinding = PopupWindowMulitplePickerBinding.inflate(inflater)
        val popupLayout = pickerBinding.root

        // With fullScreen the popup fills the window; otherwise it sizes to its content.
        popupWindow = if (fullScreen) {
            PopupWindow(popupLayout, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT)
        } else {
            PopupWindow(popupLayout, RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        popupWindow.isOutsideTouchable = outsideTouchable
        popupWindow.isFocusable = focusable
        // Each input text becomes one unpicked entry, so duplicate texts become separate entries.
        val dataList: MutableList<ItemData> = data.map { ItemData(it) }.toMutableList()
        gridAdapter = MultiplePickerGridAdapter()
        pickerBinding.recyclerView.apply {
            adapter = gridAdapter
            layoutManager = GridLayoutManager(this@MultiplePickerBuilder.context, 3)
        }
        pickerBinding.hint = title
        pickerBinding.pickerListener = PickerActions()

        gridAdapter.setNewInstance(dataList)

        // Every entry whose text equals a preselected string is marked picked, and preselected
        // strings with no matching entry are ignored.
        selectedData.forEach { picked ->
            gridAdapter.data.forEach {
                if (it.text == picked) {
                    it.isPicked = true
                }
            }
            gridAdapter.data = gridAdapter.data
        }
        gridAdapter.notifyDataSetChanged()

        gridAdapter.setOnItemClickListener { _, _, i ->
            val data = gridAdapter.data
            val item = data[i]
            if (!item.isPicked) {
                val changeIndexList = mutableListOf<Int>()
                // Picking the "all" entry leaves it as the only picked entry. Only entries whose
                // flag actually changes are queued for a redraw.
                if (item.text == allItem) {
                    // Picking the "all" item clears every other pick
                    data.forEach { itemData ->
                        val newValue = itemData.text == allItem
                        if (itemData.isPicked != newValue) {
                            itemData.isPicked = newValue
                            // indexOf runs after the flag change and matches by data-class
                            // equality, so it finds the first entry with the same text and the new
                            // flag.
                            changeIndexList.add(data.indexOf(itemData))
                        }
                    }
                } else {
                    // Picking an ordinary entry first unpicks "all" if it was picked, then picks
                    // every entry with the tapped text.
                    data.forEach { itemData ->
                        if (itemData.text == allItem && itemData.isPicked) {
                            itemData.isPicked = false
                            changeIndexList.add(data.indexOf(itemData))
                        }
                        if (itemData.text == item.text && !itemData.isPicked) {
                            itemData.isPicked = true
                            changeIndexList.add(data.indexOf(itemData))
                        }
                    }
                    // The collapse step is skipped when no "all" text was given.
                    if (allItem != "") {
                        // Once every item except "all" is picked, collapse the picks into "all"
                        val pickedItemCount = gridAdapter.getPickedItems().size
                        // Example: with entries All, A, B, C and A, B already picked, picking C
                        // makes three picked, which equals four minus one. A, B and C are then
                        // unpicked and All is picked.
                        if (pickedItemCount == gridAdapter.itemCount - 1) {
                            data.forEach { itemData ->
                                val newPick = itemData.text == allItem
                                if (itemData.isPicked != newPick) {
                                    itemData.isPicked = newPick
                                    changeIndexList.add(data.indexOf(itemData))
                                }
                            }
                        }
                    }
                }
                // Negative indexes are skipped, so only indexes found in the list get a redraw.
                changeIndexList.forEach { changeIndex ->
                    if (changeIndex >= 0) gridAdapter.notifyItemChanged(changeIndex)
                }
            } else {
                // Tapping an already picked entry just unpicks it, even the "all" entry, which can
                // leave nothing picked.
                item.isPicked = false
                gridAdapter.notifyItemChanged(i)
            }
            gridAdapter.data = data
        }

        return this
    }

    fun dismiss() {
        // The isShowing check makes repeated dismiss calls harmless once the popup is closed.
        if (popupWindow.isShowing) {
            popupWindow.dismiss()
        }
    }

    fun show() {
        // Centers the popup in the window that holds rootView, with no offset.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0)
    }

    fun setOnConfirm(onConfirm: (List<String>) -> Unit): MultiplePickerBuilder {
        this.onConfirm = onConfirm
        return this
    }

    data class ItemData(
        val text: String,
        var isPicked: Boolean = false
    )

    class MultiplePickerGridAdapter : BaseQuickAdapter<ItemData, BaseDataBindingHolder<ItemMultiplePickerGridBinding>>(R.layout.item_multiple_picker_grid, null) {
        override fun convert(holder: BaseDataBindingHolder<ItemMultiplePickerGridBinding>, item: ItemData) {
            holder.dataBinding?.picker = item
        }

        /**
         * Returns the texts of picked entries in list order, so duplicate picked texts appear once
         * per entry.
         */
        fun getPickedItems(): List<String> {
            return data.mapNotNull {
                if (it.isPicked) {
                    it.text
                } else {
                    null
                }
            }
        }
    }

    class MultiplePickerFlowAdapter : BaseQuickAdapter<ItemData, BaseDataBindingHolder<ItemMultiplePickerFlowBinding>>(R.layout.item_multiple_picker_flow, null) {
        /**
         * Binds each entry to the flow item layout, the same way the grid adapter binds to its own
         * layout.
         */
        override fun convert(holder: BaseDataBindingHolder<ItemMultiplePickerFlowBinding>, item: ItemData) {
            holder.dataBinding?.picker = item
        }
    }

    inner class PickerActions {
        fun onCancel() {
            this@MultiplePickerBuilder.onCancel()
            dismiss()
        }

        fun onConfirm() {
            // The picked texts are read from the adapter at the moment of confirming, so they
            // reflect every click made so far.
            this@MultiplePickerBuilder.onConfirm(gridAdapter.getPickedItems())
            dismiss()
        }
    }
}
