/*
 * Holds a selected path. isSelectedAt treats a level beyond the end of the path as not selected.
 */
package app.select

class SelectState{
    val selectedPath = NodePath()
    private val candidatePath = NodePath()

    fun isSelectedAt(index: Int, value: Int): Boolean = try {
        selectedPath.copyIndices()[index] == value
    } catch (e: Exception) {
        false
    }
}
