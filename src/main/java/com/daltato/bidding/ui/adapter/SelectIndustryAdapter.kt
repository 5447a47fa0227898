/*
 * Shows industry groups, each row holding its own flow-wrapped picker of child names. Picks from
 * every group go into one shared selectedNames list, capped by maxSelect. A click on a child
 * toggles it, updates selectedNames, and reports through onSelectChange, or through
 * onOverMaxSelect when the cap refuses the pick. The screen reads selectedNames back as the
 * result.
 */
package com.daltato.bidding.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemSelectIndustryBinding
import com.daltato.bidding.model.entity.Industry
import com.daltato.bidding.widget.MultiplePickerBuilder

class SelectIndustryAdapter :
    BaseQuickAdapter<Industry, BaseDataBindingHolder<ItemSelectIndustryBinding>>(R.layout.item_select_industry, null) {

    /**
     * The cap on selectedNames. With the default 0, every new pick is rejected.
     */
    var maxSelect = 0
    /**
     * Holds item names, shared across all industry groups. An empty name is stored as "".
     */
    val selectedNames = ArrayList<String>()
    /**
     * Fired after a name is added to or removed from selectedNames; it is not fired when a pick is
     * refused.
     */
    private var onSelectChange: () -> Unit = {}
    /**
     * Fired instead of adding a name when selectedNames already holds maxSelect names.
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
        // Each bind creates a new inner adapter and layout manager, so picked states are always
        // rebuilt from selectedNames.
        val adapter = MultiplePickerBuilder.MultiplePickerFlowAdapter().also {
            // The flex layout lays children out in a row that wraps, so child names flow across
            // lines like tags.
            FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP).also { lay ->
                binding.list.layoutManager = lay
            }
        }
        binding.list.adapter = adapter
        val list = ArrayList<MultiplePickerBuilder.ItemData>()
        item.children?.forEach {
            list.add(MultiplePickerBuilder.ItemData(if (TextUtils.isEmpty(it.name)) "" else it.name!!).apply {
                // A child counts as picked if its name is anywhere in selectedNames, so duplicate
                // names across groups toggle together.
                isPicked = (selectedNames.indexOf(text) >= 0)
            })
        }
        adapter.setNewInstance(list)
        //关闭动画
        adapter.animationEnable = false
        binding.list.itemAnimator?.addDuration = 0
        binding.list.itemAnimator?.changeDuration = 0
        binding.list.itemAnimator?.moveDuration = 0
        binding.list.itemAnimator?.removeDuration = 0
        (binding.list.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The listener holds this group's inner adapter, so a click redraws the chip only in this
        // group. Another group with the same name shows the new state only after it is bound
        // again.
        adapter.setOnItemClickListener { baseAdapter, view, position ->
            handleItemClick(adapter, this, baseAdapter, view, position)
        }
    }

    /**
     * The last position gets its own view type. With 3 groups, position 2 is type 1 and positions
     * 0 and 1 are type 0, and convert binds both types the same way.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) headerType else itemType
    }

    fun setOnOverMaxSelectListener(onOverMaxSelect: () -> Unit) {
        this.onOverMaxSelect = onOverMaxSelect
    }

    fun setOnSelectChangeListener(onSelectChange: () -> Unit) {
        this.onSelectChange = onSelectChange
    }

    companion object {
        /**
         * Toggles child i of one group. Unpicking removes only the first occurrence of its name
         * from selectedNames. A pick is refused when selectedNames.size >= maxSelect: with
         * maxSelect 3 and 3 names held, a fourth click calls onOverMaxSelect and leaves the chip
         * unpicked. The chip is redrawn in every case.
         */
        private fun handleItemClick(
            adapter: MultiplePickerBuilder.MultiplePickerFlowAdapter,
            selectIndustryTopAdapter: SelectIndustryAdapter,
            baseAdapter: com.chad.library.adapter.base.BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            val data = adapter.data
            if (adapter.data[i].isPicked) {
                val index =
                    selectIndustryTopAdapter.selectedNames.indexOf(adapter.data[i].text)
                // A picked chip whose name is missing from selectedNames is still unpicked,
                // without changing the list.
                if (index >= 0) {
                    selectIndustryTopAdapter.selectedNames.removeAt(index)
                }
                data[i].isPicked = false
                selectIndustryTopAdapter.onSelectChange.invoke()
            } else {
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
