package app.abnormal.log.model

/**
 * Kinds of failed requests that are logged.
 */
enum class ErrorType {
    /** No answer, or an HTTP status outside 2xx. */
    ANDROID_NET_ERR,

    /** An answer that does not parse into the expected type. */
    ANDROID_DATA_FORMAT_ERR
}
