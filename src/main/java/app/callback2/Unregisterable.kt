/*
 * Single-method contract for objects that detach themselves through unregister.
 */
package app.callback2

interface Unregisterable {
    /**
     * 註銷
     */
    fun unregister()
}
