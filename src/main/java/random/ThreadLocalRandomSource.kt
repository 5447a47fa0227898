/*
 * Backs RandomSource with the calling thread's ThreadLocalRandom; nextInt draws from `from`
 * inclusive to `until` exclusive.
 */
package random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import rnd.RandomSource

/**
 * 线程安全的随机源
 */
class ThreadLocalRandomSource : RandomSource() {
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)
    override fun asRandom(): Random = ThreadLocalRandom.current()
}
