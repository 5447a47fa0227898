package com.daltato.abnormal.repository

/**
 * One abnormal-log record: its error type, extra text and the collected entries.
 */
data class LogData(
    val errorType: String,
    val extra: String,
    val data: List<Map<String, String>>
)
