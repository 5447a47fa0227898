/*
 * Carries a single optional version string as a value type with generated equals, hashCode, copy
 * and toString.
 */
package app.network

data class NetHeaderFilter(
    val version : String?
)
