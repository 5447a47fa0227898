/*
 * Pickable tree node contract that adds a helper returning a fresh, empty child list.
 */
package app.select

/**
 * 可拾取接口
 */
interface PickTreeNode :PickFilter{
    fun <T : PickTreeNode> emptyChildren(): MutableList<T> = mutableListOf()
}
