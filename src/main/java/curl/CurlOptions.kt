package curl

/**
 * Extra curl flags a [CurlBuilder] puts after "curl".
 */
interface CurlOptions {

    val flags: List<String>

    /** No extra flags. */
    object Default : CurlOptions {
        // With no flags, the command goes straight from curl to -X and the method.
        override val flags: List<String> = emptyList()
    }
}
