/*
 * Shows a list of keywords that can each be toggled on or off, under a header button whose text
 * and action depend on whether any keywords were given. updateKeywords fills the rows, then after
 * the list's next layout pass restores picks from the kept keyword list, which can first be
 * reloaded from BiddingCache. Tapping a row flips its pick and updates the button's count.
 * Confirming reports the picks through onSure, sends a title to the title listener and keeps the
 * picks for the next update.
 */
package com.daltato.bidding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.IntentBuilder
import api.BiddingCache
import ext.gone
import ext.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemHomeKeyWordsBinding
import com.daltato.bidding.ui.activity.AddKeyWordsActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import user.UserSession

/**
 * 自定义关键字选择器
 */
class KeywordSelectView @JvmOverloads constructor(
    context: Context,
    enabledFlag: Boolean = true,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    private lateinit var adapter: KeywordAdapter
    var onSure: ((List<String>) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    private var onTitleChangeListener: (String) -> Unit = {}
    /**
     * Holds the last confirmed picks, or the BiddingCache copy on resume. updateKeywords restores
     * row picks from this list, so until the first confirm or resume every row ends up unpicked.
     */
    private val keywords = arrayListOf<String>()
    private var enabled = true
    
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_keyword_select, this)
        adapter = KeywordAdapter()
        findViewById<RecyclerView>(R.id.rv_keywords_filter).adapter = adapter
        adapter.setOnItemClickListener { quickAdapter, view, position ->
            onItemClick(quickAdapter, view, position)
        }
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            onHeaderSureClick(it)
        }
    }
    
    /**
     * Flips the tapped row's pick and redraws only that row; the kept keyword list stays unchanged
     * until the picks are confirmed.
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.data[position]
        item.isPicked = !item.isPicked
        this.adapter.notifyItemChanged(position)
        refreshTitle()
    }
    
    /**
     * Opens the add-keyword screen when the session reports a login and the login screen
     * otherwise, then fires onCancel in both cases.
     */
    private fun onAddKeywordClick(view: View) {
        if (UserSession.getInstance()?.isLogin!!) {
            IntentBuilder.createFor(context, AddKeyWordsActivity::class.java).startActivityFromContext()
        } else {
            IntentBuilder.createFor(context, LoginActivity::class.java).startActivityFromContext()
        }
        onCancel?.invoke()
    }
    
    private fun refreshSelection(resume: Boolean) {
        // With resume the saved keywords are reloaded from BiddingCache before the picks follow them.
        if (resume) keywords.run { clear(); addAll(BiddingCache.selectedKeywords) }
        adapter.applySelectedKeywords(keywords)
        refreshTitle(resume)
    }
    
    private fun confirmSelection() {
        val selected = adapter.getSelectedKeywords()
        // The title follows the pick count: with A and C picked it is 项目类型(2), with only B picked
        // it is B, and with none it is the bare 项目类型.
        if (selected.size > 1) {
            onTitleChangeListener("项目类型(${selected.size})")
        } else if (selected.size == 1) {
            onTitleChangeListener(selected[0])
        } else if (selected.size == 0) {
            onTitleChangeListener("项目类型")
        }
        
        onSure?.invoke(selected)
        // Replaces the kept list after onSure, so the next updateKeywords without resume restores
        // exactly these picks.
        keywords.clear()
        keywords.addAll(selected)
    }
    
    private fun onHeaderSureClick(view: View) {
        confirmSelection()
    }
    
    private fun onKeywordsSureClick(view: View) {
        confirmSelection()
    }
    
    /**
     * A null or empty list turns the header button into an add-keyword link. Otherwise the button
     * becomes the confirm button and every row starts picked, a default that the posted
     * refreshSelection then overrides.
     */
    fun updateKeywords(list: List<String>?, resume: Boolean = false) {
        if (list.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rv_keywords_filter).visibility = View.GONE
            findViewById<TextView>(R.id.tvEmptyHint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).text = "添加关键词"
            findViewById<TextView>(R.id.tvRight).setOnClickListener { onAddKeywordClick(it) }
        } else {
            findViewById<TextView>(R.id.tvRight).text = "确定"
            findViewById<TextView>(R.id.tvRight).setOnClickListener { onKeywordsSureClick(it) }
            findViewById<RecyclerView>(R.id.rv_keywords_filter).visible()
            findViewById<TextView>(R.id.tvEmptyHint).gone()
            
            val dataList = list.map { 
                MultiplePickerBuilder.ItemData(it, true)
            }
            adapter.setNewInstance(ArrayList(dataList))
            // Posting delays the restore until the RecyclerView has handled the new data. Example:
            // rows A, B and C with the kept list [B] end with only B picked and the button showing
            // 确定(1).
            findViewById<RecyclerView>(R.id.rv_keywords_filter).post {
                refreshSelection(resume)
            }
        }
    }
    
    /**
     * Sets the button text to the current pick count. With resume it also reloads the kept list
     * from BiddingCache and builds the title from that list rather than from the rows, using the
     * same rule as confirming.
     */
    fun refreshTitle(resume: Boolean = false) {
        val selected = adapter.getSelectedKeywords()
        findViewById<TextView>(R.id.tvRight).text = "确定(${selected.size})"
        
        if (resume) {
            keywords.clear()
            keywords.addAll(BiddingCache.selectedKeywords)
            
            // 更新标题以反映保留的关键词
            if (keywords.size > 1) {
                onTitleChangeListener("项目类型(${keywords.size})")
            } else if (keywords.size == 1) {
                onTitleChangeListener(keywords[0])
            } else if (keywords.size == 0) {
                onTitleChangeListener("项目类型")
            }
        }
    }
    
    fun setOnTitleChange(onTitleChange: (String) -> Unit) {
        onTitleChangeListener = onTitleChange
    }
    
    /**
     * 关键词适配器
     */
    class KeywordAdapter : com.base.base.adpter.BaseQuickAdapter<MultiplePickerBuilder.ItemData, BaseDataBindingHolder<ItemHomeKeyWordsBinding>>(
        R.layout.item_home_key_words, null
    ) {
        override fun convert(holder: BaseDataBindingHolder<ItemHomeKeyWordsBinding>, item: MultiplePickerBuilder.ItemData) {
            holder.dataBinding?.pickerItem = item
        }
        
        fun getSelectedKeywords(): List<String> {
            val selectedList = arrayListOf<String>()
            for (item in this.data) {
                if (item.isPicked) {
                    selectedList.add(item.text)
                }
            }
            return selectedList.toList()
        }
        
        fun applySelectedKeywords(selectedKeywords: List<String>) {
            for (i in 0 until data.size) {
                // Matching is by text, so rows with the same text are picked or cleared together,
                // and kept keywords that match no row are ignored.
                data[i].isPicked = selectedKeywords.contains(data[i].text)
                notifyItemChanged(i)
            }
        }
    }
}
