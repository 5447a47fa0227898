/*
 * Mutable list of indices that describes a path down the levels of a tree. Setting an index drops
 * every deeper level. prefix copies the first depth levels into a new path.
 */
package app.select

class NodePath {

    private val indices: MutableList<Int> = mutableListOf()

    private fun trimTo(size: Int) {
        // Keeps entries 0 through size. For example, setIndex(1, v) on [3,5,7] leaves [3,v].
        while (indices.size > size + 1) {
            indices.removeAt(indices.size - 1)
        }
    }
    fun copyIndices(): List<Int> {
        val result = mutableListOf<Int>()
        result.addAll(indices)
        return result
    }

    fun prefix(depth: Int): NodePath? {
        if (indices.isEmpty() && depth > indices.size) return null
        val result = NodePath()
        for (i in 0 until depth) {
            result.setIndex(i, indices[i])
        }
        return result
    }

    fun setIndex(index: Int, value: Int) {

        if (index < indices.size) {
            indices[index] = value
            trimTo(index)
        } else if (index == indices.size) {
            indices.add(value)
        } else {
            // Only the next free slot can be appended, and skipping a level throws.
            throw Throwable("您tm的溢出了，检查一下，哥")
        }
    }

    override fun equals(other: Any?): Boolean = other is NodePath && other.indices == indices

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
