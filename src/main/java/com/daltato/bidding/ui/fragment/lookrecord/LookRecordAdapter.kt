/*
 * Fills each row of the item_browse_extent_info layout from a String item for a quick-adapter
 * list.
 */
package com.daltato.bidding.ui.fragment.lookrecord

import android.widget.TextView
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R

class LookRecordAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_browse_extent_info) {
    override fun convert(holder: BaseViewHolder?, item: String?) {
        holder?.apply {
            // Every row gets the same fixed title, category, location and type text, whatever the
            // item string holds, and even when it is null.
            setText(R.id.tv_title, " 广州市规划和自然资源局增城区分局国有土地使用权穗规划资源增挂出告（2020）2号")
            (getView(R.id.tv_category) as TextView).text = "招标公告"
            (getView(R.id.tv_location) as TextView).text = "广东-广州"
            (getView(R.id.tv_type) as TextView).text = "招标公告"
        }
    }
}
