package util

/**
 * Packs a list of strings into the comma-separated text the server takes for ids, keywords and
 * picture paths.
 */
object StringListCodec {

    /**
     * An empty list gives an empty string. A comma inside an element is not escaped, so that
     * element splits in two.
     */
    fun encode(list: List<String>): String = list.joinToString(",")
}
