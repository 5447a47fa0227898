/*
 * Shows each keyword string as the text of its row's content view, with no other per-row state.
 */
package com.daltato.bidding.ui.adapter

import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R

class AddKeyWordsAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_add_key_words, null) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.content, item)
    }
}
