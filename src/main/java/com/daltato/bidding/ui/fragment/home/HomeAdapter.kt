/*
 * Binds each BiddingInfo row to the item_home_list data-binding layout by assigning it to the
 * binding's info variable. The adapter starts with no data; the fragment supplies pages.
 */
package com.daltato.bidding.ui.fragment.home

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemHomeListBinding
import com.daltato.bidding.model.entity.BiddingInfo

class HomeAdapter: BaseQuickAdapter<BiddingInfo, BaseDataBindingHolder<ItemHomeListBinding>>(R.layout.item_home_list, null) {

    override fun convert(holder: BaseDataBindingHolder<ItemHomeListBinding>, item: BiddingInfo) {
        holder.dataBinding?.also {
            it.info = item
        }
    }
}
