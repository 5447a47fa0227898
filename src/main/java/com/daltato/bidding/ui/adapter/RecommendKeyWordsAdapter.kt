/*
 * Shows the keyword text of each recommended subscribe keyword in its row.
 */
package com.daltato.bidding.ui.adapter

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R
import com.daltato.bidding.model.entity.RecommendKeyWordsEntity

class RecommendKeyWordsAdapter :
    BaseQuickAdapter<RecommendKeyWordsEntity.SubscribeKeyword, BaseViewHolder>(R.layout.item_recommend_key_words, null) {
    override fun convert(
        holder: BaseViewHolder?,
        keyword: RecommendKeyWordsEntity.SubscribeKeyword?
    ) {
        // Holder and item are both nullable here: a null holder does nothing, and a null keyword
        // passes null text to setText.
        holder?.setText(R.id.content, keyword?.keyword)
    }
}
