// The BRVAH adapters' data setter is internal to that library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "INVISIBLE_SETTER")

package com.daltato.bidding.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import api.BiddingCache
import app.ui.IntentBuilder
import com.base.base.adpter.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.ItemHomeBiddingAreaLevel1Binding
import com.daltato.bidding.databinding.ItemHomeBiddingAreaLevel2Binding
import com.daltato.bidding.model.entity.AreaEntity
import com.daltato.bidding.ui.activity.AddKeyWordsActivity
import com.daltato.bidding.ui.activity.login.LoginActivity
import ext.gone
import ext.show
import user.UserSession

/**
 * A two-column area picker. Tapping a level-1 row lists its children in the level-2 list, where
 * taps toggle picks, and an "all" entry and its specific siblings exclude each other. The
 * right-hand button confirms: it stores the picks, sends expanded ids to onSure and a title to
 * onTitleChange.
 */
class AreaSelectView constructor(
    context: Context,
    isSelectedTitle: Boolean = true,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * Raw typeIds from the last confirm, or the "all" typeIds set by updateTitleFromEntities. A
     * setAreas call without a title reads them to preselect children, so picks survive a reload
     * only after they are confirmed.
     */
    private val selectedIds = mutableListOf<String>()

    private lateinit var areaLevel1Adapter: AreaLevel1Adapter

    private lateinit var areaLevel2Adapter: AreaLevel2Adapter

    /**
     * Receives the expanded ids from getRealSelectedAreas each time onSureClick runs.
     */
    var onSure: ((ids: List<String>) -> Unit)? = null
    /**
     * Invoked by the add-area button shown for an empty area list, after that button has started
     * the next activity.
     */
    var onCancel: (() -> Unit)? = null
    /**
     * Defaults to a no-op so onSureClick and updateTitleFromEntities can call it without a null
     * check.
     */
    private var onTitleChange: ((name: String) -> Unit) = {}

    constructor(context: Context) : this(context, true)

    /**
     * The level-2 adapter starts empty, and setAreaLevel2 later gives it a level-1 row's children
     * list.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.view_biding_area, this)
        areaLevel1Adapter = AreaLevel1Adapter()
        areaLevel2Adapter = AreaLevel2Adapter()

        findViewById<RecyclerView>(R.id.rv_areas_level1).adapter = areaLevel1Adapter

        // Level-1 taps make the tapped row the only picked row and show its children on the right.
        areaLevel1Adapter.setOnItemClickListener { adapter, view, position ->
            setAreaLevel2(position)
            if (!areaLevel1Adapter.data[position].isPicked) {
                areaLevel1Adapter.data[position].isPicked = true
                areaLevel1Adapter.notifyItemChanged(position)
            }
            for ((index, itemData: ItemData) in areaLevel1Adapter.data.withIndex()) {
                if (index == position) continue
                if (itemData.isPicked) {
                    areaLevel1Adapter.data[index].isPicked = false
                    areaLevel1Adapter.notifyItemChanged(index)
                }
            }
        }

        findViewById<RecyclerView>(R.id.rv_areas_level2).adapter = areaLevel2Adapter

        // Level-2 taps toggle the tapped child. Picking an "all" entry clears every specific
        // sibling, and picking a specific entry clears a picked "all" entry. Example: with
        // siblings [all, A, B] and A picked, tapping "all" leaves only "all" picked.
        areaLevel2Adapter.setOnItemClickListener { adapter, view, position ->
            val item = areaLevel2Adapter.data[position]
            if (item.data.isAll) {
                if (!item.isPicked) {
                    ///向下所有选中
                    for ((index, itemData: ItemData) in areaLevel2Adapter.data.withIndex()) {
                        // Setting isPicked to isAll makes the "all" row picked and every other row
                        // unpicked, and only rows whose state changes are redrawn.
                        if (itemData.isPicked != itemData.data.isAll) {
                            areaLevel2Adapter.data[index].isPicked = itemData.data.isAll
                            areaLevel2Adapter.notifyItemChanged(index)
                        }
                    }
                } else {
                    ///向下所有取消
                    item.isPicked = false
                    areaLevel2Adapter.notifyItemChanged(position)
                }
            } else {
                if (!item.isPicked) {
                    item.isPicked = true
                    areaLevel2Adapter.notifyItemChanged(position)
                    for ((index, itemData: ItemData) in areaLevel2Adapter.data.withIndex()) {
                        // The tapped item is picked and not "all", so it never matches here. The
                        // condition matches a picked "all" row, which is then cleared, and
                        // unpicked specific rows, which stay unpicked.
                        if (itemData.isPicked == itemData.data.isAll) {
                            //向上全部取消
                            areaLevel2Adapter.data[index].isPicked = false
                            areaLevel2Adapter.notifyItemChanged(index)
                        }
                    }
                } else {
                    item.isPicked = false
                    areaLevel2Adapter.notifyItemChanged(position)
                }
            }
            // ItemData.equals compares only data.id, so a throwaway ItemData carrying the child's
            // pid finds the parent level-1 row, which is redrawn to show its new count.
            val data = areaLevel1Adapter.data
            val indexOf = data.indexOf(ItemData(AreaEntity().apply {
                id = item.data.pid
            }))
            if (indexOf >= 0) {
                areaLevel1Adapter.notifyItemChanged(indexOf)
            }
            // The confirm label shows the live count, including picks that have not been confirmed
            // yet.
            updateConfirmText()

        }

        // Each setAreas call replaces this listener, choosing the button's action from whether the
        // list is empty.
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            onSureClick(it)
        }
    }

    fun setOnTitleChange(onTitleChange: (String) -> Unit) {
        this.onTitleChange = onTitleChange
    }

    /**
     * An out-of-range index does nothing. The level-2 adapter receives the row's own children
     * list, so picks made on the right are written straight into the level-1 row.
     */
    private fun setAreaLevel2(position: Int) {
        if (areaLevel1Adapter.data.size > position) {
            areaLevel1Adapter.data[position].isPicked = true
            areaLevel1Adapter.notifyItemChanged(position)
            areaLevel2Adapter.data = areaLevel1Adapter.data[position].children
            // The children keep their own picks, so unconfirmed picks and the initial picks that
            // setAreas made stay as they are.
            areaLevel2Adapter.notifyDataSetChanged()
        }
    }

    /**
     * A null or empty list hides the lists and turns the right button into an add-area action.
     * That action opens AddKeyWordsActivity when logged in, or LoginActivity otherwise, then calls
     * onCancel. Otherwise the level-1 rows are rebuilt. With hasTitle, each child starts picked
     * when it is an "all" entry; without it, a child starts picked when its typeId is in
     * selectedIds.
     */
    fun setAreas(areas: List<AreaEntity>?, hasTitle: Boolean = false) {
        if (areas == null || areas.isEmpty()) {
            findViewById<LinearLayout>(R.id.ll_areas).visibility = View.GONE
            findViewById<TextView>(R.id.tvEmptyHint).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvRight).text = "添加地区"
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
            findViewById<TextView>(R.id.tvRight).text = "确定"
            findViewById<TextView>(R.id.tvRight).setOnClickListener {
                onSureClick(it)
            }
            findViewById<LinearLayout>(R.id.ll_areas).show()
            findViewById<TextView>(R.id.tvEmptyHint).gone()
            // Level-1 rows start unpicked; the posted block below picks the first row through
            // setAreaLevel2(0).
            areaLevel1Adapter.data = areas.mapTo(mutableListOf<ItemData>()) {
                val children = mutableListOf<ItemData>()
                it.children?.forEach { entity ->
                    if (hasTitle) {
                        children.add(ItemData(entity, entity.isAll))
                    } else {
                        children.add(ItemData(entity, selectedIds.contains(entity.typeId)))
                    }
                }
                ItemData(it, children, false)
            }
            areaLevel1Adapter.notifyDataSetChanged()
            // The posted block runs on the main thread after setAreas returns. It shows row 0,
            // which always exists on this branch, and refreshes either the title (hasTitle) or the
            // confirm count.
            findViewById<RecyclerView>(R.id.rv_areas_level1).post {
                if (areas.isNotEmpty()) {
                    setAreaLevel2(0)
                }
                if (hasTitle) {
                    updateTitleFromEntities(areas)
                } else {
                    updateConfirmText()
                }
            }
        }
    }

    /**
     * The title depends on the count. Above one it shows the count, at exactly one it shows a name
     * from BiddingCache, and at zero it shows the plain label. Example: "all" picked under an
     * entity with 4 children gives a selectedCount of 3, so the title shows (3).
     */
    private fun onSureClick(it: View?) {
        val allSelectedAreas = getSelectedAreas()
        // Confirmed ids are the raw picked typeIds, including "all" entries, so setAreas can
        // restore them; the callback instead gets the expanded ids.
        selectedIds.clear()
        selectedIds.addAll(allSelectedAreas)
        val len = getTotalSelectedCount()
        if (len > 1) {
            onTitleChange.invoke("订阅地区($len)")
        } else if (len == 1) {
            // findAreaNameById gives the parent name for an "all" entry and the entry's own name
            // otherwise.
            onTitleChange.invoke(findAreaNameById(selectedIds[0]))
        } else {
            onTitleChange.invoke("订阅地区")
        }
        onSure?.invoke(getRealSelectedAreas())
    }

    // A picked "all" entry stands for its sibling entries when there are any.
    private fun getRealSelectedAreas(): List<String> {
        val res = mutableListOf<String>()
        areaLevel1Adapter.data.forEach {
            it.children
                .forEach { itemdata ->
                    if (itemdata.isPicked) {
                        // Example: siblings [all, A, B] with "all" picked add A's and B's typeIds.
                        // When "all" is the only child, its own typeId is added instead. Picked
                        // specific entries are added as they are.
                        if (itemdata.data.isAll) {
                            if (it.children.size == 1) {
                                res.add(itemdata.data.typeId)
                            } else {
                                it.children
                                    .forEach { itemdata ->
                                        if (itemdata.data.isAll) return@forEach
                                        res.add(itemdata.data.typeId)
                                    }
                            }
                        } else {
                            res.add(itemdata.data.typeId)
                        }
                    }
                }
        }
        return res
    }

    /**
     * Lists the raw picks in level-1 then level-2 order, keeping each "all" entry as its own
     * typeId.
     */
    private fun getSelectedAreas(): List<String> {
        val res = mutableListOf<String>()
        areaLevel1Adapter.data.forEach {
            it.children
                .forEach { itemdata ->
                    if (itemdata.isPicked) {
                        res.add(itemdata.data.typeId)
                    }
                }
        }
        return res.toList()
    }

    /**
     * Adds up each level-1 row's selectedCount.
     */
    private fun getTotalSelectedCount() = areaLevel1Adapter.data.sumBy { it.selectedCount }

    /**
     * A row of either list. Level-1 rows own their children list, while level-2 rows carry an
     * empty one. The click handlers change isPicked in place and redraw rows with
     * notifyItemChanged.
     */
    data class ItemData(
        val data: AreaEntity,
        val children: MutableList<ItemData>,
        var isPicked: Boolean
    ) {
        constructor(data: AreaEntity) : this(data, mutableListOf(), false)

        constructor(data: AreaEntity, isPicked: Boolean) : this(data, mutableListOf(), isPicked)

        /**
         * Equality uses only data.id, which lets the indexOf lookup in the level-2 click handler
         * find a row from a bare AreaEntity.
         */
        override fun equals(other: Any?): Boolean {
            return data.id == (other as ItemData).data.id
        }

        /**
         * Counts what a row's picks stand for. A picked "all" child yields the entity's children
         * count minus one when there are at least two, 1 when there are fewer, or one more when
         * the entity has no children list. Any other picked child adds 1. The size comes from the
         * AreaEntity's children, not from this ItemData's list. Example: entity children [all, A,
         * B, C] with "all" picked gives 3.
         */
        val selectedCount: Int
            get() {
                var len = 0
                children.forEach {
                    if (it.isPicked) {
                        if (it.data.isAll) {
                            val size = this.data.children?.size
                            len = if (size == null) {
                                len + 1
                            } else if (size >= 2) {
                                size - 1
                            } else {
                                1
                            }
                        } else {
                            len++
                        }
                    }
                }
                return len
            }
    }

    /**
     * Binds each level-1 row through data binding and holds no click logic.
     */
    class AreaLevel1Adapter :
        BaseQuickAdapter<ItemData, BaseDataBindingHolder<ItemHomeBiddingAreaLevel1Binding>>(R.layout.item_home_bidding_area_level1, null) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemHomeBiddingAreaLevel1Binding>,
            item: ItemData
        ) {
            holder.dataBinding?.setAreaItem(item)
        }
    }

    /**
     * Binds each level-2 row the same way as the level-1 adapter.
     */
    class AreaLevel2Adapter :
        BaseQuickAdapter<ItemData, BaseDataBindingHolder<ItemHomeBiddingAreaLevel2Binding>>(R.layout.item_home_bidding_area_level2, null) {

        override fun convert(
            holder: BaseDataBindingHolder<ItemHomeBiddingAreaLevel2Binding>,
            item: ItemData
        ) {
            holder.dataBinding?.setAreaItem(item)
        }

        /**
         * Marks each current child as picked exactly when its typeId is in selectedAreas, assigns
         * the same list back to data and redraws every row.
         */
        fun fillData(selectedAreas: List<String>) {
            val itemData = data
            itemData.forEach {
                it.isPicked = selectedAreas.contains(it.data.typeId)
            }
            data = itemData
            notifyDataSetChanged()
        }

    }


    /**
     * Shows the live pick count on the confirm button.
     */
    private fun updateConfirmText() {
        findViewById<TextView>(R.id.tvRight).text = "确定(${getTotalSelectedCount()})"
    }

    /**
     * Used for setAreas with a title. selectedIds becomes every "all" typeId in areas, matching
     * the initial picks. The count ignores isPicked: each level-1 row adds its children count
     * minus one, or 1 when it has one child or none. cacheName ends as the last row's name and is
     * shown only when the count is 1. Example: rows with 3 and 1 children give 2 + 1 = 3.
     */
    private fun updateTitleFromEntities(areas: List<AreaEntity>?) {
        selectedIds.clear()
        areas?.forEach {
            it.children?.forEach { entity ->
                if (entity.isAll) {
                    selectedIds.add(entity.typeId)
                }
            }
        }
        var len = 0
        var cacheName = ""
        areaLevel1Adapter.data.forEach {
            val size = it.children.size
            if (size > 1) {
                len += size - 1
            } else {
                len++
            }
            cacheName = it.data.name
        }
        if (len > 1) {
            onTitleChange.invoke("订阅地区($len)")
        } else if (len == 1) {
            onTitleChange.invoke(cacheName)
        } else {
            onTitleChange.invoke("订阅地区")
        }
    }

    /**
     * Scans the cached area tree, and the last match wins. It returns an empty string when nothing
     * matches or the cache is null.
     */
    private fun findAreaNameById(id: String): String {
        var result = ""
        BiddingCache.areas?.forEach {
            it.children?.forEach { entity ->
                if (entity.typeId == id) {
                    result = if (entity.isAll) {
                        entity.pName
                    } else {
                        entity.name
                    }
                }
            }
        }
        return result
    }
}
