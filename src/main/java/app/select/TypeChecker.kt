/*
 * Classifies type codes: "1" is single, and the listed codes are valid. Null matches neither.
 */
package app.select

object TypeChecker {
    private val validTypes = listOf("2", "27", "32", "25", "33", "34", "35")

    fun isSingleType(type: String?): Boolean = type == "1"

    fun isValidType(type: String?): Boolean = type in validTypes
}
