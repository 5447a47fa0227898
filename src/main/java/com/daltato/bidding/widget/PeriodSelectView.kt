/*
 * Shows a three-column grid of selectable period entries, keeps each pick as a flag on the
 * adapter's ItemData, and reports the result through callbacks. A tap on an item applies the
 * exclusive rule for key "0" and refreshes the count on the confirm button. The confirm tap sends
 * a title to onTitleChange, copies the picked keys into chosenPeriods and passes the expanded key
 * list to onSure. setPeriods fills the grid; given a null or empty list it switches to an empty
 * state whose button opens the add screen or the login screen and fires onCancel.
 */
package com.daltato.bidding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.IntentBuilder
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemHomePeriodsBinding
import com.daltato.bidding.model.entity.BiddingTypeInfo
import com.daltato.bidding.ui.activity.AddKeyWordsActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import api.BiddingCache
import ext.gone
import ext.show
import user.UserSession

class PeriodSelectView @JvmOverloads constructor(
    context: Context,
    isFilter: Boolean = true,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val adapter = PeriodAdapter()
    /**
     * Holds the keys from the last confirm tap, or the key "0" entries after a filter-mode
     * setPeriods; non-filter mode reads it back to preselect items.
     */
    private val chosenPeriods = ArrayList<String>()
    var onSure: ((List<String>) -> Unit)? = null
    var onCancel: (() -> Unit)? = null
    /**
     * Defaults to a no-op, so title updates made before setOnTitleChange is called are simply
     * dropped.
     */
    private var onTitleChange: (String) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_period_select, this)
        findViewById<RecyclerView>(R.id.rv_periods_filter).layoutManager = GridLayoutManager(context, 3)
        findViewById<RecyclerView>(R.id.rv_periods_filter).adapter = adapter
            // Keeps key "0" exclusive: picking it clears every other item, and picking any other
            // item clears it. Example with keys 0, 1 and 2, where 1 and 2 are picked: tapping 0
            // leaves only 0 picked, and tapping 2 after that picks 2 and unpicks 0. Tapping an
            // item that is already picked only unpicks it, so a selection of zero items can be
            // reached.
            adapter.setOnItemClickListener { _, view, position ->
                val item = adapter.data[position]
                if (item.data.key == "0") {
                    if (!item.isPicked) {
                        adapter.data.forEachIndexed { index, s ->
                            if (s.isPicked != (s.data.key == "0")) {
                                s.isPicked = s.data.key == "0"
                                adapter.notifyItemChanged(index)
                            }
                        }
                    } else {
                        item.isPicked = false
                        adapter.notifyItemChanged(position)

                    }
                } else {
                    if (!item.isPicked) {
                        item.isPicked = true
                        adapter.notifyItemChanged(position)
                        adapter.data.forEachIndexed { index, s ->
                            if (s.data.key == "0") {
                                s.isPicked = false
                                adapter.notifyItemChanged(index)
                            }
                        }
                    }else{
                        item.isPicked = false
                        adapter.notifyItemChanged(position)
                    }

                }
                updateSureCount()


            }
            // The title depends on the pick count: more than one gives the base title with the
            // count, exactly one gives that key's cached name, and none gives the base title.
            // setPeriods replaces this listener each time it runs.
            findViewById<TextView>(R.id.tvRight).setOnClickListener {
                val picked = adapter.getPickedKeys()
                if (picked.size>1){
                    onTitleChange.invoke("项目阶段(${picked.size})")
                }else if (picked.size==1){
                    onTitleChange.invoke(picked[0].periodName())
                }else if (picked.size==0){
                    onTitleChange.invoke("项目阶段")
                }
                chosenPeriods.clear()
                chosenPeriods.addAll(picked)
                // onSure receives collectSelectedKeys rather than the raw picks, so a picked key
                // "0" arrives as all of the other keys.
                onSure?.invoke(adapter.collectSelectedKeys())
            }
    }

    fun setOnTitleChange(onTitleChange: (String) -> Unit) {
        this.onTitleChange = onTitleChange
    }

    /**
     * The count is read from the adapter flags, so this must run after every flag change to keep
     * the label in step.
     */
    private fun updateSureCount(){
        findViewById<TextView>(R.id.tvRight).text  = "确定(${adapter.getPickedKeys().size})"
    }

    fun setPeriods(periodList: List<BiddingTypeInfo>?, isFilter: Boolean=false) {
        if (periodList.isNullOrEmpty()) {
            findViewById<RecyclerView>(R.id.rv_periods_filter).visibility = View.GONE
            findViewById<TextView>(R.id.tvEmptyHint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).text = "添加项目阶段"
                // Replaces the confirm listener while the list is empty. The tap opens the add
                // screen for a logged-in session and the login screen otherwise, and in both cases
                // closes the view through onCancel.
                findViewById<TextView>(R.id.tvRight).setOnClickListener {
                    if (UserSession.getInstance()?.isLogin!!) {
                        IntentBuilder.createFor(context, AddKeyWordsActivity::class.java)
                            .startActivityFromContext()
                    } else {
                        IntentBuilder.createFor(context, LoginActivity::class.java)
                            .startActivityFromContext()
                    }
                    onCancel?.invoke()
                }

        } else {
                // Restores the confirm behaviour, because an earlier empty call may have installed
                // the add-screen listener. The label shows no count until updateSureCount or
                // updateSelection runs.
                findViewById<TextView>(R.id.tvRight).text = "确定"
                findViewById<TextView>(R.id.tvRight).setOnClickListener {
                    val picked = adapter.getPickedKeys()
                    if (picked.size>1){
                        onTitleChange.invoke("项目阶段(${picked.size})")
                    }else if (picked.size==1){
                        onTitleChange.invoke(picked[0].periodName())
                    }else if (picked.size==0){
                        onTitleChange.invoke("项目阶段")
                    }
                    chosenPeriods.clear()
                    chosenPeriods.addAll(picked)
                    onSure?.invoke(adapter.collectSelectedKeys())
                }
            findViewById<RecyclerView>(R.id.rv_periods_filter).show()
            findViewById<TextView>(R.id.tvEmptyHint).gone()
                // Filter mode starts with only key "0" picked; otherwise items are preselected
                // from chosenPeriods.
                adapter.setNewInstance(periodList.map {
                    if (isFilter) {
                        ItemData(it,it.key=="0")
                    } else {
                        ItemData(it,chosenPeriods.contains(it.key))
                    }
                }.toMutableList())

                // Posted to the RecyclerView's queue, so the label and title update after the new
                // data has been set.
                findViewById<RecyclerView>(R.id.rv_periods_filter).post {
                    if (isFilter) {
                        updateSelection(periodList)

                    } else {
                        updateSureCount()
                    }
                }
            }
    }

    /**
     * One grid row: the period entry plus a mutable pick flag that the click handler changes in
     * place.
     */
    data class ItemData(val data: BiddingTypeInfo, var isPicked: Boolean)

    class PeriodAdapter : BaseQuickAdapter<ItemData, BaseDataBindingHolder<ItemHomePeriodsBinding>>(
        R.layout.item_home_periods,
        null
    ) {
        override fun convert(
            holder: BaseDataBindingHolder<ItemHomePeriodsBinding>,
            item: ItemData
        ) {
            // The binding reads the whole ItemData, so calling notifyItemChanged after changing
            // isPicked is enough to redraw the row.
            holder.dataBinding?.periodItem = item

        }

        fun getPickedKeys(): List<String> = data.filter { it.isPicked }.map { it.data.key }


        /**
         * Expands key "0": when it is picked and the list holds other items, every other key is
         * added in its place; when it is the only item, "0" itself is returned. Example: keys 0, 1
         * and 2 with 0 picked give [1, 2], and with only 1 picked give [1]. Other picked keys are
         * added as they are, in adapter order.
         */
        fun collectSelectedKeys():  List<String>{
            val list=ArrayList<String>()
            data.forEach{
                if (it.isPicked){
                    if (it.data.key == "0") {
                         if (data.size==1){
                            list.add(it.data.key)
                        }else{
                             data.forEach{
                                 if (it.data.key != "0") {
                                     list.add(it.data.key)
                                 }
                             }
                         }
                    }else{
                        list.add(it.data.key)
                    }
                }
            }
            return list
        }
    }

    /**
     * Resets chosenPeriods to the key "0" entries of the list, then sets the title by the same
     * count rule as the confirm tap and writes the count into the button label.
     */
    private fun updateSelection(dataList: List<BiddingTypeInfo>?) {
        chosenPeriods.clear()
        dataList?.forEach {
            if (it.key == "0") {
                chosenPeriods.add(it.key)
            }
        }
        if (chosenPeriods.size>1){
            onTitleChange.invoke("项目阶段(${chosenPeriods.size})")
        }else if (chosenPeriods.size==1){
            onTitleChange.invoke(chosenPeriods[0].periodName())
        }else if (chosenPeriods.size==0){
            onTitleChange.invoke("项目阶段")
        }
        findViewById<TextView>(R.id.tvRight).text = "确定(${chosenPeriods.size})"

    }

    // The value of the last cached type whose key matches, or "" if none does
    private fun String.periodName(): String {
        var value = ""
        BiddingCache.biddingTypes?.forEach {
            if (it.key == this) {
                value = it.value
            }
        }
        return value
    }
}
