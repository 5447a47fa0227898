/*
 * These helpers are callable from Java as static methods through @JvmStatic, and isEmpty treats
 * null as empty.
 */
package app.ui

/**
 * Small collection helpers.
 */
object CollectionUtils {

    @JvmStatic
    fun isEmpty(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()

    @JvmStatic
    fun <T> newArrayList(vararg elements: T): ArrayList<T> = arrayListOf(*elements)
}
