/*
 * Adapter for rows built from the search-item layout that fills each row's title, bidding class,
 * area and class views with fixed text.
 */
package com.daltato.bidding.ui.fragment.collect

import android.widget.TextView
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R

class CollectAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.bidding_item_search) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        // The holder is nullable here, so nothing is bound when it is null, and the item string is
        // not read.
        holder?.apply {
            holder.setText(R.id.tv_title, " 广州市规划和自然资源局增城区分局国有土地使用权穗规划资源增挂出告（2020）2号")
            holder.getView<TextView>(R.id.tv_bidding_class).text = "招标公告"
            holder.getView<TextView>(R.id.tv_area).text = "广东-广州"
            holder.getView<TextView>(R.id.tv_class).text = "招标公告"
        }
    }
}
