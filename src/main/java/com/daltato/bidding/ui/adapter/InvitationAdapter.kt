/*
 * Binds each received invitation record to its row through data binding, so the row layout decides
 * which fields are shown.
 */
package com.daltato.bidding.ui.adapter

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemInvitationListBinding
import com.daltato.bidding.model.entity.ReceiveEntity

class InvitationAdapter : BaseQuickAdapter<ReceiveEntity.Data,
        BaseDataBindingHolder<ItemInvitationListBinding>>(R.layout.item_invitation_list, null) {
    override fun convert(
        holder: BaseDataBindingHolder<ItemInvitationListBinding>,
        item: ReceiveEntity.Data
    ) {
        // When the holder has no binding, nothing is assigned and the row is left unbound.
        holder.dataBinding?.let {
            it.data = item
        }
    }
}
