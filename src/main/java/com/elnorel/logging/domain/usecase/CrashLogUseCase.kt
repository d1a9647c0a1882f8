/*
 * Logs a crash under the "crash-log" type, which always makes insertEvent start a new session
 * before this event is stored.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo
import org.json.JSONObject

class CrashLogUseCase(context: Context, roomRepo: IRoomRepo) : BaseEventLogUseCase(context, roomRepo) {
    suspend operator fun invoke(cause: String, stackTrace: String, familySignature: String) {
        val eventData = JSONObject().apply {
            put("cause", cause)
            put("stackTrace", stackTrace)
            put("familySignature", familySignature)
        }.toString()
        // Unlike the other use cases, spaces are kept, so the stack trace keeps its formatting.
        super.insertEvent("crash-log", eventData)
    }
}
