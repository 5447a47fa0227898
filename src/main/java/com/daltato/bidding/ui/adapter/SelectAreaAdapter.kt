/*
 * Shows the chosen areas as a list whose first row is a placeholder header. setNewInstance inserts
 * an empty AreaEntity at index 0, and getItemViewType gives position 0 the header type, which
 * convert turns into the selected flag. getAreasWithChildren and getAreaIds read the list back
 * without that placeholder.
 */
package com.daltato.bidding.ui.adapter

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemSelectAreaBinding
import com.daltato.bidding.model.entity.AreaEntity
import config.SubscribeLimit

class SelectAreaAdapter :
    BaseQuickAdapter<AreaEntity, BaseDataBindingHolder<ItemSelectAreaBinding>>(R.layout.item_select_area, null) {

    /**
     * True once the incoming list reaches SubscribeLimit's maximum count, before the placeholder row
     * is added.
     */
    var hasMore: Boolean = false
    /**
     * Invoked from setNewInstance with the new hasMore value each time a non-null list is set.
     */
    var callback: (Boolean) -> Unit = {}

    private val headerType = 1
    private var itemType = 0

    override fun convert(
        holder: BaseDataBindingHolder<ItemSelectAreaBinding>,
        item: AreaEntity
    ) {
        val binding = holder.dataBinding ?: return
        binding.area = item
        binding.selected = holder.itemViewType == headerType
        binding.text = "选择地区"
    }

    /**
     * 获取区域的所有的数据(带子项),去掉首项的占位数据
     */
    fun getAreasWithChildren(): List<AreaEntity> {
        val list = mutableListOf<AreaEntity>()
        data.forEach {
            val childrenList = mutableListOf<AreaEntity>()
            it.children?.forEach { childrenList.add(it) }
            // Each area is copied and given a fresh children list, so changes to the result reach
            // neither the adapter's areas nor their children lists.
            val copyArea = it.copy()
            copyArea.children = childrenList
            list.add(copyArea)
        }
        // Drops the placeholder header; for example, adapter data [placeholder, A, B] yields [A,
        // B].
        if (list.size > 0) {
            list.removeAt(0)
        }
        return list
    }

    /**
     * 获取区域的所有的Id
     */
    fun getAreaIds(): List<String> {
        val list = mutableListOf<String>()
        getAreasWithChildren().forEach {
            list.add(it.areaId)
        }
        return list.toList()
    }

    override fun setNewInstance(list: MutableList<AreaEntity>?) {
        list?.let {
            // hasMore is computed from the size before the placeholder is added; for example, with
            // a maximum of 5, five areas give true.
            hasMore = it.size >= SubscribeLimit.getMax()
            callback.invoke(hasMore)
        }
        // The placeholder goes into the caller's own list, which grows by one. A null list is
        // passed through unchanged and without a callback.
        super.setNewInstance(list?.apply {
            add(0, AreaEntity())
        })
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else itemType
    }
}
