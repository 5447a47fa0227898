/*
 * Shows a bottom-sheet dialog for picking areas from a two-level tree: a list of parent areas, a
 * list of the selected parent's children, and a strip of chips for the current choices.
 * bindDialogViews builds the tree from BiddingCache through loadAreaTree and wraps every node in
 * ItemData. It seeds the child flags and the chips from defaultSelectedAreas. Level-2 clicks
 * change the ItemData flags and the chip list together, and the limit checks in those clicks count
 * chips. Confirming rebuilds the result from the flags alone. Callers go through create, then the
 * with* setters, then showPicker.
 */
package com.daltato.bidding.widget.areaselector

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.base.BaseDialogFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.daltato.bidding.R
import com.daltato.bidding.databinding.LayoutMultipleAreaPickerLevel1Binding
import com.daltato.bidding.databinding.LayoutMultipleAreaPickerLevel2Binding
import com.daltato.bidding.model.entity.AreaEntity
import api.BiddingCache
import app.select.TypeChecker

/**
 * defaultSelectedAreas is matched against each child's typeId when the lists are built, and
 * showPicker uses fgm.
 */
class MultipleAreaPickerBuilder(
    private val defaultSelectedAreas: List<String>,
    private val fgm: FragmentManager
) : BaseDialogFragment() {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    /**
     * Both callbacks default to no-ops, so without withOnSelect a confirm just dismisses the
     * dialog.
     */
    private var onSelect: (List<AreaEntity>) -> Unit = {}
    /**
     * This limit is compared with the chip count, where a picked "all" entry takes one chip for
     * its whole group; create overwrites the default.
     */
    private var maxSelectNum = 3
    private var onMaxSelected: () -> Unit = {}

    private fun onSureClicked(view: View) {
        // The result comes from the ItemData flags through collectSelectedAreas, not from the chip
        // list.
        onSelect(collectSelectedAreas())
        dismiss()
    }

    // BRVAH keeps the setter of data internal
    @Suppress("INVISIBLE_SETTER")
    private fun selectLevel1(position: Int) {
        // This guard makes the posted selectLevel1(0) a no-op when the cache yields no areas.
        if (adapterLevel1.data.size <= position) return
        // On level-1 rows, isPicked marks the row being shown, not a chosen area, so only one row
        // keeps it after this loop.
        if (adapterLevel1.data[position].isPicked.not()) {
            adapterLevel1.data[position].isPicked = true
            adapterLevel1.notifyItemChanged(position)
        }
        repeat(adapterLevel1.data.size) {
            if (it != position && adapterLevel1.data[it].isPicked) {
                adapterLevel1.data[it].isPicked = false
                adapterLevel1.notifyItemChanged(it)
            }
        }
        // Level 2 now shows the same ItemData objects the level-1 row holds, so flag changes made
        // there show up in that row's pickedCount.
        adapterLevel2.data = adapterLevel1.data[position].items
        adapterLevel2.notifyDataSetChanged()
    }

    private fun loadAreaTree(): List<AreaEntity> {
        // Each cached area is copied and given its own children list, so the entry inserted below
        // is not added to the lists held by BiddingCache.
        return BiddingCache.selectedAreas.map { area ->
            val children = mutableListOf<AreaEntity>()
            area.children?.forEach { child -> children.add(child) }
            val entity = area.copy()
            entity.children = children
            entity
        }.also { list ->
            list.forEach {
                if (TypeChecker.isValidType(it.id)) {
                    // The entry from AreaEntity.getAll goes at index 0, so it is listed first in
                    // its group.
                    it.children?.add(0, AreaEntity.getAll(it.typeId, it.name))
                }
            }
        }
    }

    private fun collectSelectedAreas(): List<AreaEntity> {
        val selectedList = mutableListOf<AreaEntity>()
        adapterLevel1.data.forEach {
            // Rows with no picked child are skipped; the level-1 highlight flag plays no part
            // here.
            if (it.pickedCount > 0) {
                it.items.forEach { subItem ->
                    if (subItem.isPicked) {
                        // A picked "all" child emits its parent instead, e.g. a group P with "all"
                        // picked gives [P], while picked children A and B give [A, B].
                        if (subItem.entity.isAll) selectedList.add(it.entity)
                        else selectedList.add(subItem.entity)
                    }
                }
            }
        }
        return selectedList
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_multiple_area_picker
    }

    /**
     * Shows the dialog as a full-width sheet anchored to the bottom, sized to its content, with
     * its own enter and exit animation.
     */
    override fun applyWindowParams(window: Window?, lp: WindowManager.LayoutParams) {
        window?.setWindowAnimations(R.style.MultipleAreaPickerDialogAnimation)
        lp.gravity = Gravity.BOTTOM
        lp.width = MATCH_PARENT
        lp.height = WRAP_CONTENT
        window!!.attributes = lp
    }


    private lateinit var rvAreasLevel1: RecyclerView

    private lateinit var rvAreasLevel2: RecyclerView

    private lateinit var rvSelected: RecyclerView

    private lateinit var tvCancel: TextView

    private lateinit var tvSure: TextView

    private lateinit var selectedAdapter: SelectAdapter

    private lateinit var adapterLevel1: AreaLevel1Adapter

    private lateinit var adapterLevel2: AreaLevel2Adapter

    override fun bindDialogViews(dialog: Dialog?) {

        // This must run first, because every lateinit view below is assigned there.
        bindViews(dialog)

        selectedAdapter = SelectAdapter()
        adapterLevel1 = AreaLevel1Adapter()
        adapterLevel2 = AreaLevel2Adapter()
        rvSelected.layoutManager = GridLayoutManager(context, 3)
        rvSelected.adapter = selectedAdapter
        rvAreasLevel1.adapter = adapterLevel1
        loadAreaTree().forEach {
            val level2Items = mutableListOf<ItemData>()
            it.children?.forEach { item ->
                val newPicked = defaultSelectedAreas.contains(item.typeId)
                level2Items.add(ItemData(item, newPicked))
                if (newPicked) {
                    if (item.isAll) {
                        selectedAdapter.addData(AreaEntity().apply {
                            id = item.pid
                            name = item.pName
                        })
                    } else {
                        selectedAdapter.addData(item)
                    }
                }
            }
            // Level-1 rows start unpicked; the first one is highlighted later by
            // selectFirstLevel1.
            adapterLevel1.addData(ItemData(it, level2Items))
        }
        rvAreasLevel2.adapter = adapterLevel2

        // Selecting the first row is posted to the level-1 list so it runs after the views are
        // attached, not during binding.
        rvAreasLevel1.post {
            selectFirstLevel1()
        }

        setListeners()
    }

    private fun setListeners() {

        adapterLevel1.setOnItemClickListener { adapter, view, position ->
            onLevel1ItemClicked(adapter, view, position)
        }
        selectedAdapter.setOnItemClickListener { adapter, view, position ->
            onSelectedItemClicked(adapter, view, position)
        }
        adapterLevel2.setOnItemClickListener { adapter, view, position ->
            onLevel2ItemClicked(adapter, view, position)
        }
        tvCancel.setOnClickListener {
            onCancelClicked(it)
        }
        tvSure.setOnClickListener {
            onSureClicked(it)
        }
    }

    private fun onSelectedItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectedAdapter.apply {
            // The chip is read before removeAt so its typeId can clear the matching flag in every
            // group.
            val deleteEntity = data[position]
            adapterLevel1.data.forEach {
                it.items.forEach { item ->
                    if (item.entity.typeId == deleteEntity.typeId) {
                        item.isPicked = false
                    }
                }
            }
            adapterLevel1.notifyDataSetChanged()
            // Both lists are redrawn in full because the cleared flag can sit in any group and
            // change any row's count.
            adapterLevel2.notifyDataSetChanged()
            removeAt(position)
        }
    }

    private fun onLevel2ItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        adapterLevel2.apply {
            val clickEntity = data[position]
            var allPosition = -1
            // An "all" entry stands for its whole group, so picking it and picking single children
            // in that group exclude each other.
            if (clickEntity.entity.isAll) {
                if (clickEntity.isPicked) {
                    clickEntity.isPicked = false
                    selectedAdapter.remove(AreaEntity().apply {
                        id = clickEntity.entity.pid
                        name = clickEntity.entity.pName
                    })
                    notifyItemChanged(position)
                    allPosition = position
                } else {
                    // Picking "all" while some children are picked swaps them for one parent chip.
                    // This branch skips the limit check because the chip count cannot grow: with 2
                    // children picked, 2 chips go and 1 comes.
                    val childrenPositions = mutableListOf<Int>()
                    repeat(data.size) {
                        if (data[it].isPicked) {
                            childrenPositions.add(it)
                        }
                    }
                    if (childrenPositions.size > 0) {
                        childrenPositions.forEach {
                            data[it].isPicked = false
                            selectedAdapter.remove(data[it].entity)
                            notifyItemChanged(it)
                        }
                        clickEntity.isPicked = true
                        selectedAdapter.addData(AreaEntity().apply {
                            id = clickEntity.entity.pid
                            name = clickEntity.entity.pName
                        })
                        notifyItemChanged(position)
                    } else {
                        // With nothing picked in the group, picking "all" adds one chip, so the
                        // limit applies; the early return skips the level-1 refresh.
                        if (selectedAdapter.data.size >= maxSelectNum) {
                            onMaxSelected()
                            return
                        }
                        clickEntity.isPicked = true
                        selectedAdapter.addData(AreaEntity().apply {
                            id = clickEntity.entity.pid
                            name = clickEntity.entity.pName
                        })
                        notifyItemChanged(position)
                    }
                }
            } else {
                // Finds the group's "all" entry, leaving allPosition at -1 when the group has
                // none.
                for (index in 0 until data.size) {
                    if (data[index].entity.isAll) {
                        allPosition = index
                        break
                    }
                }
                if (clickEntity.isPicked) {
                    clickEntity.isPicked = false
                    // The unpicked row is redrawn by the notifyItemChanged at the end of this
                    // method.
                    selectedAdapter.remove(clickEntity.entity)
                } else {
                    if (selectedAdapter.data.size >= maxSelectNum) {
                        onMaxSelected()
                        return
                    }
                    clickEntity.isPicked = true
                    selectedAdapter.addData(clickEntity.entity)
                    notifyItemChanged(position)
                    // Picking a single child drops the group's "all" entry and its chip. With
                    // limit 3 and chips [P-all, X], clicking a child of P gives [X, child].
                    if (allPosition >= 0 && data[allPosition].isPicked) {
                        data[allPosition].isPicked = false
                        notifyItemChanged(allPosition)
                        selectedAdapter.remove(AreaEntity().apply {
                            id = data[allPosition].entity.pid
                            name = data[allPosition].entity.pName
                        })
                    }
                }
            }
            for (index in 0 until adapterLevel1.data.size) {
                // The level-1 row shows a count built from its children's flags, so the parent
                // row is found by the clicked entry's pid, in groups with or without an "all"
                // entry, and refreshed to keep that count current.
                if (adapterLevel1.data[index].entity.typeId == clickEntity.entity.pid) {
                    adapterLevel1.notifyItemChanged(index)
                    break
                }
            }
            // This also redraws the clicked row in the branches above that did not.
            notifyItemChanged(position)
        }
    }

    private fun selectFirstLevel1() {
        selectLevel1(0)
    }

    private fun onLevel1ItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        selectLevel1(position)
    }

    /**
     * Binds the dialog's views to the lateinit fields; with a null dialog they stay unassigned and
     * the first later access throws.
     */
    private fun bindViews(dialog: Dialog?) {
        dialog?.apply {
            rvAreasLevel1 = findViewById(R.id.rv_areas_level1)
            rvAreasLevel2 = findViewById(R.id.rv_areas_level2)
            rvSelected = findViewById(R.id.rv_selected)
            tvCancel = findViewById(R.id.tvCancel)
            tvSure = findViewById(R.id.tvSure)

        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    fun withOnSelect(onSelect: (List<AreaEntity>) -> Unit): MultipleAreaPickerBuilder {
        this.onSelect = onSelect
        return this
    }

    fun withOnMaxSelected(onMaxSelected: () -> Unit): MultipleAreaPickerBuilder {
        this.onMaxSelected = onMaxSelected
        return this
    }

    fun showPicker() {
        // The dialog is shown on the FragmentManager given at construction, with an empty tag.
        show(fgm, "")
    }

    inner class SelectAdapter :
        com.base.base.adpter.BaseQuickAdapter<AreaEntity, BaseViewHolder>(R.layout.item_multiple_area_select) {
        override fun convert(holder: BaseViewHolder, item: AreaEntity) {
            holder.setText(R.id.tv_area, item.name)
        }

    }

    class AreaLevel1Adapter :
        com.base.base.adpter.BaseQuickAdapter<ItemData, BaseDataBindingHolder<LayoutMultipleAreaPickerLevel1Binding>>(
            R.layout.layout_multiple_area_picker_level1,
            null
        ) {
        override fun convert(
            holder: BaseDataBindingHolder<LayoutMultipleAreaPickerLevel1Binding>,
            item: ItemData
        ) {
            // The layout reads its content from the ItemData set on its pickerBuilder variable.
            holder.dataBinding?.pickerBuilder = item
        }

    }

    class AreaLevel2Adapter :
        com.base.base.adpter.BaseQuickAdapter<ItemData, BaseDataBindingHolder<LayoutMultipleAreaPickerLevel2Binding>>(
            R.layout.layout_multiple_area_picker_level2,
            null
        ) {
        override fun convert(
            holder: BaseDataBindingHolder<LayoutMultipleAreaPickerLevel2Binding>,
            item: ItemData
        ) {
            holder.dataBinding?.pickerBuilder = item
        }

    }

    /**
     * One tree node. A level-1 row holds its children and uses isPicked as the shown-row mark. A
     * level-2 entry has an empty children list and uses isPicked as its selection flag.
     */
    class ItemData(
        private val data: AreaEntity,
        private val children: MutableList<ItemData>,
        var isPicked: Boolean
    ) {
        constructor(data: AreaEntity, isPicked: Boolean) : this(
            data,
            mutableListOf(),
            isPicked
        )

        constructor(data: AreaEntity, children: MutableList<ItemData>) : this(
            data,
            children,
            false
        )


        val items: MutableList<ItemData>
            get() = children

        val entity: AreaEntity
            get() = data

        /**
         * With two picked children, a row named "A" reads "A(2)"; with none, just "A".
         */
        val displayName: String
            get() = data.name + (if (pickedCount > 0) "($pickedCount)" else "")

        /**
         * Counted again on each read from the direct children's flags, so it needs no updating
         * when a flag changes.
         */
        val pickedCount: Int
            get() = items.count { it.isPicked }

        override fun equals(other: Any?): Boolean {
            // Equality looks only at the area id, so two nodes for the same area match whatever
            // their flags or children.
            return other is ItemData && other.data.id == data.id
        }

        override fun hashCode(): Int {
            var result = data.hashCode()
            result = 31 * result + children.hashCode()
            result = 31 * result + (if (isPicked) 1 else 0)
            return result
        }

        override fun toString(): String {
            return "ItemData(data=$data, children=$children, isPicked=$isPicked)"
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache is emptied when the view is torn down.
        viewCache.clear()
    }

    companion object {
        fun create(
            fragmentManager: FragmentManager,
            selectedAreas: List<String>,
            maxSelectNum: Int
        ): MultipleAreaPickerBuilder {
            // More defaults than the limit throws IllegalArgumentException, e.g. 4 defaults with
            // maxSelectNum 3. An equal count is allowed, and then every further pick that would
            // add a chip is refused.
            require(selectedAreas.size <= maxSelectNum) {
                "${javaClass.name}参数异常：selectedAreas列表的长度不能大于maxSelected" +
                        "\nNumselectedAreas.size => ${selectedAreas.size}" +
                        "\nmaxSelectNum => $maxSelectNum"
            }
            return MultipleAreaPickerBuilder(selectedAreas, fragmentManager).also {
                // maxSelectNum is private but set here from the companion, after construction and
                // before showPicker.
                it.maxSelectNum = maxSelectNum
            }
        }
    }
}
