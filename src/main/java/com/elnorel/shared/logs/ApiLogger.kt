package com.elnorel.shared.logs

import java.util.Collections

/**
 * Keeps the API calls of this process for the log viewer, newest first, at most MAX_LOGS.
 */
object ApiLogger {
    private const val MAX_LOGS = 200

    private val logs = Collections.synchronizedList(mutableListOf<ApiLog>())

    fun logApiData(apiLog: ApiLog) {
        synchronized(logs) {
            logs.add(0, apiLog)
            if (logs.size > MAX_LOGS) logs.removeAt(logs.size - 1)
        }
    }

    /** A snapshot; later calls are not reflected in it. */
    fun getApiLogs(): List<ApiLog> = synchronized(logs) { logs.toList() }
}
