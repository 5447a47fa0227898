/*
 * Fills one VIP price option per row with its title, its price, the original price with a ¥ prefix
 * and struck through, and an optional subtitle. The row background is chosen from the item's
 * isSelect flag.
 */
package com.daltato.bidding.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.VipPriceEntity

class PurchaseVipPriceAdapter :
    BaseQuickAdapter<VipPriceEntity, BaseViewHolder>(R.layout.item_purchase_vip_price, null) {

    override fun convert(holder: BaseViewHolder, item: VipPriceEntity) {
        holder.setText(R.id.title, item.title)
            .setText(R.id.price, item.price)
            .setText(R.id.origin_price, "¥${item.origin_price}")
            .setText(R.id.tips, item.subtitle)
            .setGone(R.id.tips, TextUtils.isEmpty(item.subtitle))
        // Assigning flags sets strike-through as the only paint flag, and this runs on every bind.
        holder.getView<TextView>(R.id.origin_price).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        // This adapter only reads isSelect, so a row changes its look only when it is bound again.
        holder.itemView.setBackgroundResource(
            if (item.isSelect) {
                R.drawable.bg_fill_dce7fa_stroke_4e6ef2_circle_12dp
            } else {
                R.drawable.bg_fill_f0f0f0_circle_12dp
            }
        )
    }
}
