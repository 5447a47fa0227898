/*
 * Shows keyword strings in a list whose row 0 is always an "add keyword" header, with keywords
 * after it. When there are more than five keywords, the expanded flag decides whether all of them
 * appear or only the first five. setNewInstance copies the incoming list into the keywords
 * LiveData and builds the visible rows. syncItems adds or trims trailing rows after expanded
 * changes. removeKeyword deletes from both keywords and the rows, then refills up to five. The
 * updating flag is true while syncItems runs.
 */
package com.daltato.bidding.ui.adapter

import androidx.lifecycle.MutableLiveData

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemSelectKeyWordsBinding

/**
 *@Description
 *第一个位置为 【添加关键词】
 *超过5个关键词时 根据展开状态 显示全部关键词或只显示前5个
 **/
class SelectKeyWordsAdapter() : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSelectKeyWordsBinding>>(R.layout.item_select_key_words) {

    var updating = false

    var expanded: MutableLiveData<Boolean> = MutableLiveData(true)
    var keywords: MutableLiveData<MutableList<String>> = MutableLiveData(mutableListOf())
    private val headerViewType = 1
    private var normalViewType = 0

    fun syncItems() {
        updating = true
        val list = keywords.value ?: run {
            updating = false
            return
        }
        // With five or fewer keywords, every keyword is already shown whatever the expanded state.
        if (list.size <= 5){
            updating = false
            return
        }

        if (expanded.value == true){
            // data includes the header, so data.size - 1 is the number of keywords shown. For
            // example, with header plus 5 rows and 8 keywords, the loop appends list[5], list[6]
            // and list[7].
            if (data.size - 1 >= list.size){
                updating = false
                return
            }

            for (i in data.size - 1 until list.size){
                addData(list[i])
            }
        }else{
            // Collapsing only applies when more than the header plus five keywords are displayed.
            if (data.size <= 6){
                updating = false
                return
            }
            for (i in data.size downTo 6){
                super.removeAt(i)
            }
        }
        updating = false
    }

    override fun convert(holder: BaseDataBindingHolder<ItemSelectKeyWordsBinding>, item: String) {
        holder.dataBinding?.run {
            title = item
            // selected is true only for the row at position 0, the header type.
            selected = (holder.itemViewType == headerViewType)
            keyWord = "添加关键词"
        }
    }

    /**
     * Returns a copy, so callers cannot change the adapter's keywords list through the result.
     */
    fun getSelectedKeywords(): List<String>{
        val result = mutableListOf<String>()
        keywords.value?.let {
            result.addAll(it)
        }
        return result.toList()
    }

    fun removeKeyword(position: Int){
        val list = keywords.value?.also {
            // indexOf matches the first equal string, so with duplicate keywords the first
            // occurrence is removed from keywords.
            val index = it.indexOf(data[position])
            if (index >= 0){
                it.removeAt(index)
            }
            // Rows are removed through super.removeAt, because this class's removeAt override has
            // an empty body.
            super.removeAt(position)
            // Refills the list back to five shown keywords. For example, with header plus 5 rows
            // and 7 keywords, removing one leaves 6 keywords and header plus 4 rows, so list[4] is
            // appended and the loop then stops.
            if (data.size - 1 < 5 && data.size - 1 < it.size){
                for (i in data.size - 1 until it.size){
                    if (data.size - 1 < 5){
                        addData(it[i])
                    }
                }
            }
        }
        // Reassigning the same list notifies observers of keywords.
        keywords.value = list
    }

    override fun setNewInstance(list: MutableList<String>?) {
        // The existing list is changed in place; if keywords holds null, it stays null.
        keywords.value = keywords.value?.apply {
            clear()
            list?.let { addAll(it) }
        }
        val newData = mutableListOf<String>()
        // Index 0 holds a placeholder item for the header row.
        newData.add(0,"")
        list?.forEach {
            // Keeps the header plus at most 5 keywords when newData reaches 6 entries, unless
            // expanded, which shows them all.
            if (newData.size < 6 || (newData.size >= 6 && expanded.value == true)){
                newData.add(it)
            }
        }
        super.setNewInstance(newData)
    }

    override fun getItemViewType(position: Int): Int {
        var viewType = normalViewType
        if (position == 0){
            viewType = headerViewType
        }
        return viewType
    }

    override fun removeAt(position: Int) {

    }
}
