/*
 * Displays a list of period strings, binding each one to the period variable of an
 * item_select_period row through the base adapter's convert callback.
 */
package com.daltato.bidding.ui.adapter

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemSelectPeriodBinding

class SelectPeriodAdapter() : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSelectPeriodBinding>>(R.layout.item_select_period){
    override fun convert(holder: BaseDataBindingHolder<ItemSelectPeriodBinding>, item: String) {
        holder.dataBinding?.run {
            period = item
        }
    }
}
