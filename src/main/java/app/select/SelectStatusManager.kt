/*
 * Keeps a flat list of selected item positions, each made of a tree path prefix plus an index.
 * Queries and toggles build an ItemPosition from a NodePath cut to a depth and compare it with
 * stored entries by content. A toggle removes a matching entry or appends a new one.
 */
package app.select

import android.util.Log

class SelectStatusManager {
    private val items: MutableList<ItemPosition> = mutableListOf()

    private fun itemsAtDepth(depth: Int): List<ItemPosition> {
        val result = mutableListOf<ItemPosition>()
        items.forEach {
            // An entry belongs to depth d when it holds d+1 indices, that is, d path levels plus
            // its own index.
            if (depth == it.positions.size - 1) result.add(it)
        }
        return result
    }

    /**
     * 某条路径的子元素数
     * @param path NodePath?
     * @param depth Int
     * @param index Int
     * @return Int
     */
    fun countChildren(path: NodePath?, depth: Int, index: Int): Int  {
        val basePath = path?.prefix(depth)
        // A null path gives a null prefix, so withIndex throws here, unlike the null checks in
        // containsItem and toggleItem.
        val target = ItemPosition().withIndex(basePath, index)
        var result = 0
        items.forEach {
            // Counts strict descendants only. For example, target [0,2] matches [0,2,1] and
            // [0,2,1,4] but not [0,2] itself.
            if (target.positions.size < it.positions.size
                && target.positions == it.positions.subList(0,target.positions.size)
                ) result += 1
        }
        return result
    }



    fun getItems(): List<ItemPosition> {
        val list = mutableListOf<ItemPosition>()
        list.addAll(items)
        return list
    }

    fun containsItem(path: NodePath?, depth: Int, index: Int): Boolean {
        if (path == null) return false
        val target = ItemPosition().withIndex(path.prefix(depth), index)
        return itemsAtDepth(depth).contains(target)
    }

    fun toggleItem(path: NodePath?, depth: Int, index: Int) {
        if (path == null) return
        val target = ItemPosition().withIndex(path.prefix(depth), index)
        val targetIndex = items.indexOf(target)
        if (targetIndex >= 0) items.removeAt(targetIndex) else items.add(target)
        val stringBuffer = StringBuffer()
        items.iterator().forEach {
            stringBuffer.append(it.toString())
            stringBuffer.append("         ")
        }
        Log.e("SelectStatusManager", stringBuffer.toString())
    }

    fun clear() {
        items.clear()
    }

    fun getItem(index: Int) = items[index]

    fun size(): Int = items.size

    fun removeAt(index: Int) {
        items.removeAt(index)
    }

    fun remove(item: ItemPosition) {
        items.remove(item)
    }
}
