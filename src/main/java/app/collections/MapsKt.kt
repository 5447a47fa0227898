package app.collections

import kotlin.collections.toMap as stdToMap
import kotlin.collections.toMutableMap as stdToMutableMap
import kotlin.collections.toSortedMap as stdToSortedMap

/**
 * The result is a single-entry read-only map from java.util.Collections.
 */
@PublishedApi
internal fun <K, V> mapOfPair(pair: Pair<K, V>) : Map<K, V> = java.util.Collections.singletonMap(pair.first, pair.second)

/**
 * Sized for a 0.75 load factor, e.g. 6 expected entries give 6 / 0.75 + 1 = 9.
 */
internal fun mapCapacity(expectedSize: Int): Int = (expectedSize / 0.75F + 1.0F).toInt()

fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()

/**
 * Returns a new read-only map containing the specified [pairs] of key-value associations,
 * or an empty read-only map if no pairs are specified.
 *
 * The returned map preserves the entry iteration order of the keys as provided by the [pairs] array.
 */
public fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)

/**
 * Returns a new mutable map containing the specified [pairs] of key-value associations.
 */
fun <K, V> hashMapOf(vararg pairs: Pair<K, V>): MutableMap<K, V> = kotlin.collections.hashMapOf(*pairs)

/**
 * Returns a new map containing all key-value pairs from the given collection of pairs.
 */
public fun <K, V> Iterable<Pair<K, V>>.toMap(): Map<K, V> = stdToMap()

/**
 * Returns a new [MutableMap] filled with entries of this map.
 */
public fun <K, V> Map<K, V>.toMutableMap(): MutableMap<K, V> = stdToMutableMap()

/**
 * Returns a new sorted map with all key/value pairs from this map.
 * The map's keys are sorted according to their natural sort order.
 */
public fun <K : Comparable<K>, V> Map<out K, V>.toSortedMap(): Map<K, V> {
  // The result is declared as a plain Map, so callers do not see the SortedMap type.
  return stdToSortedMap()
}
