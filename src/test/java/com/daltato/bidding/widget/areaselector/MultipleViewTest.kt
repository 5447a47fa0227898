/*
 * Drives a two-level area picker in Robolectric by binding and clicking its rows by hand, then
 * reads back what it reports as picked. The fixture has two provinces whose first child is an
 * "all" entry and one top-level area with no children. Its adapter records each bound row's
 * selected flag in rows, keyed by level and position. Each test taps level 0 to open a province
 * and level 1 to pick, then checks getSelectData and how often onMaxSelect fired.
 */
package com.daltato.bidding.widget.areaselector

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.select.SelectableNode
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MultipleViewTest {

    /**
     * A minimal SelectableNode that has a next level only when children is non-empty, so
     * Area("全国") is a leaf at the top level.
     */
    private class Area(val name: String, override val isAll: Boolean = false, val children: MutableList<Area> = mutableListOf()) : SelectableNode {
        override fun isHaveNextLevel() = children.isNotEmpty()
        override fun nextData(): MutableList<out SelectableNode> = children
    }

    /**
     * Every province gets its isAll entry at position 0 ahead of its cities, so city i is at
     * level-1 position i + 1; for example, 温州 is at position 3.
     */
    private fun province(name: String, vararg cities: String) =
        Area(name, children = (listOf(Area("全部", isAll = true)) + cities.map { Area(it) }).toMutableList())

    /**
     * Holds the last selected flag bindItem reported for each (level, position); a later bind of
     * the same row overwrites it, and rows never bound have no entry.
     */
    private val rows = mutableMapOf<Pair<Int, Int>, Boolean>()
    private var maxReached = 0
    private val view = MultipleView(ApplicationProvider.getApplicationContext<Context>()).apply {
        data = listOf(province("浙江", "杭州", "宁波", "温州", "嘉兴"), province("江苏", "南京", "苏州"), Area("全国"))
        // Counts each time the view turns a pick down at its limit.
        onMaxSelect = { maxReached++ }
        multipleAdapter = object : MultipleViewAdapter {
            override fun getLayoutRes() = android.R.layout.simple_list_item_1
            override fun bindItem(holder: MultipleViewAdapter.SelectViewHolder, item: SelectableNode?, isSelected: Boolean, position: Int, count: Int, level: Int) {
                (holder.itemView as TextView).text = (item as Area).name
                rows[level to position] = isSelected
            }
        }
        // Called after data, onMaxSelect and multipleAdapter are all set, so the first level is
        // built from them.
        refresh()
    }

    /** Binds the row like the list would and taps it. */
    private fun tap(level: Int, position: Int) {
        // The picker's children are one RecyclerView per shown level, so the child index is the
        // level.
        val adapter = (view.getChildAt(level) as RecyclerView).adapter as OneLevelAdapter
        // Creating and binding a holder directly gives a clickable row for that position without
        // measuring or laying out the list.
        val holder = adapter.onCreateViewHolder(FrameLayout(view.context), 0)
        adapter.onBindViewHolder(holder, position)
        holder.itemView.performClick()
    }

    /**
     * Names in the order getSelectData returns them.
     */
    private fun picked() = view.getSelectData().map { (it as Area).name }

    @Test
    fun allOfAProvinceReplacesItsCitiesAndACityReplacesAll() {
        // Opening 浙江 adds its cities as a second level.
        tap(0, 0)
        assertEquals(2, view.childCount)
        tap(1, 1)
        tap(1, 2)
        assertEquals(listOf("杭州", "宁波"), picked())

        // Position 0 is 全部, which replaces the cities already picked in that province.
        tap(1, 0)
        assertEquals(listOf("全部"), picked())
        // 温州 in turn replaces 全部.
        tap(1, 3)
        assertEquals(listOf("温州"), picked())

        // Tapping a picked city again drops it.
        tap(1, 3)
        assertEquals(emptyList<String>(), picked())
    }

    @Test
    fun aTopLevelAreaWithoutCitiesIsPickedItself() {
        tap(0, 2)
        assertEquals(listOf("全国"), picked())
    }

    @Test
    fun noMoreThanTheLimitArePickedButPicksCanStillBeDropped() {
        // Picks 南京 and 苏州 in 江苏, then opens 浙江 and picks 杭州: three picks, earlier picks listed
        // first.
        tap(0, 1)
        tap(1, 1)
        tap(1, 2)
        tap(0, 0)
        tap(1, 1)
        assertEquals(listOf("南京", "苏州", "杭州"), picked())

        // A fourth pick, 宁波, is refused and counted once, and the picks stay as they were, so the
        // limit in this setup is three.
        tap(1, 2)
        assertEquals(1, maxReached)
        assertEquals(listOf("南京", "苏州", "杭州"), picked())

        // Dropping 杭州 frees a slot, so 宁波 can then be picked.
        tap(1, 1)
        tap(1, 2)
        assertEquals(listOf("南京", "苏州", "宁波"), picked())
        // The opened province is marked on the first level.
        tap(0, 0)
        // This tap binds 浙江's row after it was opened, so its flag is true; 江苏's flag is the one
        // recorded the last time position 1 was bound.
        assertEquals(true, rows[0 to 0])
        assertEquals(false, rows[0 to 1])
    }
}
