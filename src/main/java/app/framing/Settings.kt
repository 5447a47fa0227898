/*
 * Stores up to COUNT integer settings by id, with a bitmask recording which ids were assigned so
 * an unset slot can be told apart from a stored zero. The typed getters return the setting when
 * its bit is set and a fixed fallback otherwise. merge overlays another instance's assigned
 * entries onto this one.
 */
package app.framing

class Settings {
    /** Bitfield of which flags that values contains.  */
    private var set: Int = 0
    private val values = IntArray(COUNT)

    /**
     * Shift counts use only their low five bits, so ids of 32 or more wrap onto bits 0 to 31.
     */
    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return set and bit != 0
    }

    /**
     * Example: set(4, 100) turns on bit 16 and stores 100; returning this allows chained calls.
     */
    operator fun set(id: Int, value: Int): Settings {
        if (id < 0 || id >= values.size) {
            return this  // Discard unknown settings.
        }
        val bit = 1 shl id
        set = set or bit
        values[id] = value
        return this
    }

    /**
     * With ids 1 and 7 assigned the mask is 0b10000010, giving 2.
     */
    fun size(): Int {
        return Integer.bitCount(set)
    }

    /**
     * Reads the slot without consulting the mask, so an unassigned id yields 0.
     */
    operator fun get(id: Int): Int {
        return values[id]
    }

    fun getHeaderTableSize(): Int {
        val bit = 1 shl HEADER_TABLE_SIZE
        return if (set and bit != 0) values[HEADER_TABLE_SIZE] else -1
    }

    fun getMaxConcurrentStreams(): Int {
        val bit = 1 shl MAX_CONCURRENT_STREAMS
        return if (set and bit != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    val initialWindowSize: Int
        get() {
            val bit = 1 shl INITIAL_WINDOW_SIZE
            return if (set and bit != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
        }

    fun merge(other: Settings) {
        for (i in 0 until COUNT) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    fun getOrDefault(defaultValue: Int): Int {
        val bit = 1 shl MAX_FRAME_SIZE
        return if (set and bit != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    companion object {

        internal val HEADER_TABLE_SIZE = 1
        internal val MAX_CONCURRENT_STREAMS = 4
        internal val MAX_FRAME_SIZE = 5
        internal val INITIAL_WINDOW_SIZE = 7
        /** Total number of settings.  */
        val COUNT = 10

        val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
