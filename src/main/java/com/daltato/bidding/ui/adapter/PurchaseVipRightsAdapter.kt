/*
 * Lists VIP rights from a list given at construction, showing each right's title and its icon.
 */
package com.daltato.bidding.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.VipRightEntity

class PurchaseVipRightsAdapter(list: MutableList<VipRightEntity>) :
    BaseQuickAdapter<VipRightEntity, BaseViewHolder>(R.layout.item_purchase_vip_rights, list) {

    override fun convert(holder: BaseViewHolder, item: VipRightEntity) {
        holder.setText(R.id.title, item.title)
        // An iconId of 0 skips setting the image, leaving whatever the image view already shows.
        if (item.iconId != 0) {
            holder.setImageResource(R.id.icon_img, item.iconId)
        }
    }
}
