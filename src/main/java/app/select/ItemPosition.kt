/*
 * Index path of one selected item, made of a NodePath's indices followed by the item's own index.
 * Equality compares list contents, so it can serve as a lookup key in lists.
 */
package app.select

class ItemPosition() {

    val positions:MutableList<Int> = mutableListOf()

    fun matchesPath(path: NodePath?, depth: Int): Boolean {
        val p = path ?: return false
        // positions must also hold at least depth entries, or subList throws
        // IndexOutOfBoundsException.
        if (p.copyIndices().size < depth) return false
        return p.prefix(depth)?.copyIndices() == positions.subList(0, depth)
    }

    fun withIndex(path: NodePath?, index: Int) : ItemPosition{
        path?.let {
            this.positions.addAll(path.copyIndices())
            this.positions.add(index)
            return this
        }?: throw Throwable("path为空，检查一下，设置的什么呢")
    }

    override fun equals(other: Any?): Boolean {
        return (other is ItemPosition && other.positions == positions)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun toString(): String {
        return "ItemPosition(position=$positions)"
    }


}
