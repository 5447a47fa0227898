/*
 * Exposes a java.util.AbstractList whose size comes from count(); removeAt returns the element at
 * that index without removing anything.
 */
package app.collections

import java.util.AbstractList

abstract class SizedList<E> protected constructor(
) : AbstractList<E>() {
    override val size: Int
        get() = count()

    abstract fun count(): Int

    abstract fun elementAt(index: Int): E

    // 只返回指定位置的元素，不做实际删除
    final override fun removeAt(index: Int): E {
        return elementAt(index)
    }
}
