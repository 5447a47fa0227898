package exposuregroup

/**
 * The exposure listeners of each group of lists (null is the default group), in the order they
 * were registered.
 */
object ExposureGroups {

    private val groups = HashMap<Any?, MutableList<IExposureProgress>>()

    @Synchronized
    fun register(group: Any?, listener: IExposureProgress) {
        val listeners = groups.getOrPut(group) { ArrayList() }
        if (listener !in listeners) listeners.add(listener)
    }

    @Synchronized
    fun unregister(group: Any?, listener: IExposureProgress) {
        groups[group]?.remove(listener)
    }

    /** A copy, so a listener may unregister while the list is walked. */
    @Synchronized
    fun listenersOf(group: Any?): List<IExposureProgress> = groups[group]?.toList() ?: emptyList()
}
