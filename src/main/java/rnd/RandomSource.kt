package rnd

import java.util.Random

/**
 * A source of random numbers that can also be handed out as a java.util.Random.
 */
abstract class RandomSource {
    abstract fun nextInt(from: Int, until: Int): Int

    /**
     * Lets code that needs a java.util.Random draw from this source.
     */
    abstract fun asRandom(): Random
}
