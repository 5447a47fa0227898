/*
 * Turns the details of a failed request into an abnormal-log record and commits it. buildLog fills
 * a LogDataBuilder with the request and the answer under their LogKey entries. save builds that
 * record and passes it to the single repository the object holds. The builder comes back unsaved,
 * so a caller can add to it before calling save.
 */
package app.abnormal.log

import app.abnormal.log.model.ErrorType
import app.abnormal.log.model.LogKey

/**
 * Abnormal-log records of failed requests: built from the request and its answer, saved through
 * [AbnormalLogRepository].
 */
internal object NetLogs {

    private val repository = AbnormalLogRepository()

    fun buildLog(
        url: String,
        requestType: String,
        errorType: String,
        headers: Map<String, String>,
        queryParameter: Map<String, String>?,
        postParameter: Map<String, String>?,
        postBodyParameter: Map<String, String?>?,
        responseCode: String,
        responseContent: String,
        errorMessage: String
    ): LogDataBuilder {
        val builder = LogDataBuilder()
        // The type is found by exact enum name. A string that matches no ErrorType name leaves the
        // error type unset.
        ErrorType.values().find { it.name == errorType }?.let { builder.setErrorType(it) }
        builder.putEntry(LogKey.LOG_URL, url)
        builder.putEntry(LogKey.LOG_REQUEST_TYPE, requestType)
        builder.putFilteredMap(LogKey.LOG_HEADERS, headers)
        builder.putFilteredMap(LogKey.LOG_QUERY, queryParameter)
        builder.putFilteredMap(LogKey.LOG_POST, postParameter)
        // Null body values become empty strings, so the map's value type is non-null.
        builder.putFilteredMap(LogKey.LOG_POST_BODY, postBodyParameter?.mapValues { it.value.orEmpty() })
        builder.putEntry(LogKey.LOG_RESPONSE_CODE, responseCode)
        builder.putEntry(LogKey.LOG_RESPONSE_CONTENT, responseContent)
        builder.setErrorMessage(errorMessage)
        return builder
    }

    fun save(log: LogDataBuilder) {
        repository.commitAbnormalLogData(log.build())
    }
}
