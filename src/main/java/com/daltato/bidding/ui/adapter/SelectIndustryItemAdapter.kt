/*
 * Works like SelectIndustryAdapter but lays each group's child names out in a three-column
 * vertical staggered grid, and leaves the inner list's item animator at its defaults. Selection
 * lives in the shared selectedNames list, capped by maxSelect. Each click toggles one child and
 * reports through onSelectChange or onOverMaxSelect.
 */
package com.daltato.bidding.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemSelectIndustryBinding
import com.daltato.bidding.model.entity.Industry
import com.daltato.bidding.widget.MultiplePickerBuilder

class SelectIndustryItemAdapter :
    BaseQuickAdapter<Industry, BaseDataBindingHolder<ItemSelectIndustryBinding>>(R.layout.item_select_industry, null) {

    /**
     * The cap on selectedNames, set by the screen as in SelectIndustryAdapter. With the default 0,
     * every new pick is rejected.
     */
    var maxSelect = 0
    /**
     * Names picked in any group. A child shows as picked whenever its name is in this list, so the
     * same name in two groups is picked in both.
     */
    val selectedNames = ArrayList<String>()
    /**
     * Fired after a name is added or removed, but not when a pick is refused.
     */
    private var onSelectChange: () -> Unit = {}
    /**
     * Fired instead of adding when the list already holds maxSelect names.
     */
    private var onOverMaxSelect: () -> Unit = {}

    private val headerType = 1
    private var itemType = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectIndustryBinding>,
        item: Industry
    ) {
        val binding = holder.dataBinding ?: return
        binding.industry = item
        // Each bind creates a new inner adapter and grid layout manager, so picked states are
        // rebuilt from selectedNames every time.
        val adapter = MultiplePickerBuilder.MultiplePickerGridAdapter().also {
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL).also { lay ->
                binding.list.layoutManager = lay
            }
        }
        binding.list.adapter = adapter
        val list = ArrayList<MultiplePickerBuilder.ItemData>()
        item.children?.forEach {
            // Null or empty names become "", and the picked lookup uses that same text.
            list.add(MultiplePickerBuilder.ItemData(if (TextUtils.isEmpty(it.name)) "" else it.name!!).apply {
                isPicked = (selectedNames.indexOf(text) >= 0)
            })
        }
        adapter.setNewInstance(list)
        // The listener holds this group's inner adapter, so only this group's chip is redrawn on
        // click.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            handleItemClick(adapter, this, baseAdapter, view, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position gets its own view type; with 4 groups, only position 3 is type 1, and
        // convert binds both types alike.
        return if (position == itemCount - 1) headerType else itemType
    }

    companion object {
        /**
         * Toggles child i. Unpicking removes the first matching name, and picking adds the name
         * unless the list is already at maxSelect. The chip is then redrawn.
         */
        private fun handleItemClick(
            adapter: MultiplePickerBuilder.MultiplePickerGridAdapter,
            selectIndustryTopAdapter: SelectIndustryItemAdapter,
            baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            val data = adapter.data
            if (adapter.data[i].isPicked) {
                val index =
                    selectIndustryTopAdapter.selectedNames.indexOf(adapter.data[i].text)
                if (index >= 0) {
                    // When the name is not found, the chip is still unpicked and selectedNames is
                    // left unchanged.
                    selectIndustryTopAdapter.selectedNames.removeAt(index)
                }
                data[i].isPicked = false
                selectIndustryTopAdapter.onSelectChange.invoke()
            } else {
                // For example, with maxSelect 2 and two names held, a third pick only calls
                // onOverMaxSelect.
                if (selectIndustryTopAdapter.selectedNames.size >= selectIndustryTopAdapter.maxSelect) {
                    selectIndustryTopAdapter.onOverMaxSelect.invoke()
                } else {
                    selectIndustryTopAdapter.selectedNames.add(adapter.data[i].text)
                    data[i].isPicked = true
                    selectIndustryTopAdapter.onSelectChange.invoke()
                }
            }
            adapter.data = data
            adapter.notifyItemChanged(i)
        }
    }
}
