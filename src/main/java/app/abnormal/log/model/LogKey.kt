package app.abnormal.log.model

/**
 * The keys of an abnormal-log entry; the values of sensitive keys are masked.
 */
enum class LogKey(val keyName: String, val isSensitive: Boolean) {
    /**
     * keyName is the name written in the entry; values of keys with isSensitive true are masked.
     */
    LOG_URL("url", false),
    LOG_REQUEST_TYPE("request_type", false),
    LOG_HEADERS("headers", false),
    LOG_QUERY("query", true),
    LOG_POST("post", true),
    LOG_POST_BODY("post_body", true),
    LOG_RESPONSE_CODE("response_code", false),
    LOG_RESPONSE_CONTENT("response_content", true),
    LOG_FORMAT_DATA("format_data", true),
    LOG_FORMAT_OBJECT_CLASS("format_object_class", false),
    LOG_ERR_TYPE("err_type", false),
    LOG_TIME("time", false),
    LOG_ERR_MSG("err_msg", true)
}
