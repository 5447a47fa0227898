/*
 * Companion Empty exposes a static toList that throws NullPointerException for every input.
 */
package stub

class Stub {

    companion object Empty {
        @JvmStatic
        fun toList(stub: Stub): List<Any> {
            throw NullPointerException()
        }
    }
}
