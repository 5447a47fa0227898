package app.collections

import kotlin.collections.asList as stdAsList
import kotlin.collections.contains as stdContains
import kotlin.collections.copyInto as stdCopyInto
import kotlin.collections.copyOfRange as stdCopyOfRange
import kotlin.collections.fill as stdFill
import kotlin.collections.filterNotNull as stdFilterNotNull
import kotlin.collections.indices as stdIndices
import kotlin.collections.lastIndex as stdLastIndex
import kotlin.collections.single as stdSingle
import kotlin.collections.singleOrNull as stdSingleOrNull
import kotlin.collections.toList as stdToList
import kotlin.collections.toMutableList as stdToMutableList

/**
 * These wrappers forward to the standard-library functions imported under std-prefixed aliases.
 */
public fun <T> Array<out T>.asList(): List<T> =
  stdAsList()

/**
 * By default this copies the whole source to offset 0 of destination and returns destination.
 */
public fun ByteArray.copyInto(destination: ByteArray, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = this.size): ByteArray =
  stdCopyInto(destination, destinationOffset, startIndex, endIndex)

public fun <T> Array<out T>.copyInto(destination: Array<T>, destinationOffset: Int = 0, startIndex: Int = 0, endIndex: Int = this.size): Array<T> =
  stdCopyInto(destination, destinationOffset, startIndex, endIndex)

/**
 * fromIndex is inclusive and toIndex exclusive, as in the standard library.
 */
public fun ByteArray.copyOfRange(fromIndex: Int, toIndex: Int): ByteArray =
  stdCopyOfRange(fromIndex, toIndex)

/**
 * Only fromIndex until toIndex is filled; by default the whole array.
 */
public fun <T> Array<T>.fill(element: T, fromIndex: Int = 0, toIndex: Int = size): Unit {
  stdFill(element, fromIndex, toIndex)
}

public operator fun CharArray.contains(element: Char): Boolean =
  stdContains(element)

/**
 * Returns a [List] containing all elements.
 */
public fun <T> Array<out T>.toList(): List<T> =
  stdToList()


public val <T> Array<T>.indices: IntRange
  get() = stdIndices

/**
 * Returns the last valid index for elements in the array.
 */
public val <T> Array<T>.lastIndex: Int
  get() = stdLastIndex

/**
 * Returns the single character from char array or throws exception if the array does not have exactly one element.
 */
public fun CharArray.single(): Char = stdSingle()

/**
 * Returns the single element, or `null` if array does not have exactly one element.
 */
public fun <T : Any> Array<out T?>.singleOrNull(): T? {
  // Returns null both for an empty array and for more than one element.
  return stdSingleOrNull()
}

//<editor-fold desc="toMutableList">
/**
 * Returns an [MutableList] of all elements.
 */
public fun <T> Array<out T>.toMutableList(): MutableList<T> {
  return stdToMutableList()
}
//</editor-fold>

public fun <T : Any> Array<out T?>.filterNotNull(): List<T> =
  stdFilterNotNull()
