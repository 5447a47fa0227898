package config

/**
 * How many areas a subscription may hold.
 */
object SubscribeLimit {
    private const val MAX_AREAS = 3

    /**
     * Always 3, so a subscription may hold at most 3 areas.
     */
    fun getMax(): Int = MAX_AREAS
}
