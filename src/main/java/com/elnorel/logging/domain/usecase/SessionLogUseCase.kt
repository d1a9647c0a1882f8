/*
 * Starts a new logging session: LoggingSession first generates a fresh id, then a Session row is
 * stored with the current time and the default time-zone id.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.roomdb.tables.Session
import java.util.TimeZone

class SessionLogUseCase(private val context: Context, private val roomRepo: IRoomRepo) {
    suspend fun execute() {
        LoggingSession.generateNewSessionId(context)
        // This must run after the id is generated, so both id and parentSessionId carry the new
        // session's value.
        roomRepo.insertSession(Session(
            id = LoggingSession.currentSessionId,
            dateTime = System.currentTimeMillis(),
            timeZone = TimeZone.getDefault().id,
            parentSessionId = LoggingSession.currentSessionId
        ))
    }
}
