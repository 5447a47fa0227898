/*
 * Maps an integer to 1 when positive, -1 when zero, and 0 otherwise.
 */
package mathutil

/**
 * 正数返回1，零返回-1，负数返回0
 */
object SignUtil {
    fun sign(value: Int): Int {
        return when {
            value>0 -> 1
            value == 0 -> -1
            else -> 0
        }
    }
}
