package exposuregroup

/**
 * The exposure listeners registered per group; the null group is the default one.
 */
object ExposureGroups {
    /**
     * HashMap takes the null key, which is the default group.
     */
    private val groups = HashMap<Any?, MutableList<Any>>()

    @Synchronized
    fun register(group: Any?, listener: Any) {
        groups.getOrPut(group) { ArrayList() }.add(listener)
    }

    @Synchronized
    fun unregister(group: Any?, listener: Any) {
        // Removing from an unknown group or an absent listener does nothing, and an emptied list
        // stays in the map.
        groups[group]?.remove(listener)
    }

    /** A copy, so a listener may unregister while the list is walked. */
    @Synchronized
    fun listenersOf(group: Any?): List<Any> = groups[group]?.toList() ?: emptyList()
}
