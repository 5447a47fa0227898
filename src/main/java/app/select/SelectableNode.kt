package app.select

/**
 * Tree node contract with an all-selected flag, a check for a deeper level, and access to that
 * level's children.
 */
interface SelectableNode{
    /**
     * 是否为全选
     */
    val isAll: Boolean

    /**
     * 是否有子级树图
     */
    fun isHaveNextLevel(): Boolean

    /**
     * 获取下一级
     */
    fun nextData():MutableList<out SelectableNode>
}
