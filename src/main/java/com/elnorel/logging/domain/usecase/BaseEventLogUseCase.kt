/*
 * Records events against a session id held in the shared LoggingSession and starts a new session
 * when events are five or more minutes apart or a crash log arrives. insertEvent makes the session
 * decision under a lock, then queues the Event on an unbounded channel. A coroutine started at
 * construction drains that channel into the repository on the IO dispatcher. insertCustomEvent
 * writes straight to the repository with the current session id, without the session check or the
 * queue.
 */
package com.elnorel.logging.domain.usecase

import android.content.Context
import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.logging.session.LoggingSession
import com.elnorel.roomdb.tables.CustomEvent
import com.elnorel.roomdb.tables.Event
import com.elnorel.roomdb.tables.Session
import com.elnorel.shared.utils.HostAppData
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

open class BaseEventLogUseCase(
    private val context: Context, private val roomRepo: IRoomRepo
) {
    private companion object {
        // Shared by every use case, since they all update the same LoggingSession.
        val sessionMutex = Mutex()
    }

    /**
     * Unlimited capacity, so trySend never suspends and never drops an event while the channel is
     * open.
     */
    private val eventChannel = Channel<Event>(Channel.UNLIMITED)
    private val consumerScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Drains queued events into the database; a failed insert is skipped.
        consumerScope.launch {
            for (event in eventChannel) {
                try {
                    roomRepo.insertEvent(event)
                } catch (e: Exception) {
                }
            }
        }
    }

    suspend fun insertEvent(eventType: String, eventData: String) {
        // The nanoTime value is both the event id and the clock for the idle check; it is
        // monotonic, not wall time.
        val newEventId = System.nanoTime()
        var currentSessionId = LoggingSession.currentSessionId

        sessionMutex.withLock {
            // Example: an old time of 100 minutes and a new time of 105 gives a gap of 5, which
            // starts a new session; 104 does not. An old time of 0 skips the idle rule.
            val oldEventTime = TimeUnit.NANOSECONDS.toMinutes(LoggingSession.lastEventId)
            val newEventTime = TimeUnit.NANOSECONDS.toMinutes(newEventId)
            // Read again inside the lock so a session started by another caller that held the lock
            // first is picked up.
            currentSessionId = LoggingSession.currentSessionId
            // A new session starts after 5 idle minutes or on a crash log.
            if (((newEventTime - oldEventTime) >= 5L && oldEventTime != 0L) || eventType == "crash-log") {
                // The old id goes into the new Session row, linking each session to the one before
                // it.
                val previousId = LoggingSession.currentSessionId
                LoggingSession.generateNewSessionId(context)
                currentSessionId = LoggingSession.currentSessionId
                roomRepo.insertSession(
                    Session(
                        currentSessionId,
                        System.currentTimeMillis(),
                        previousId,
                        TimeZone.getDefault().id
                    )
                )
            }
            // Set on every event, so the idle gap is measured from the latest event, not from the
            // session start.
            LoggingSession.lastEventId = newEventId
        }

        val eventTime = System.currentTimeMillis()
        val event = Event(newEventId, currentSessionId, eventType, eventData, eventTime, HostAppData.VERSION_NAME_CODE)
        // The result is ignored; once the channel is closed the event is lost without error.
        eventChannel.trySend(event)
    }

    /**
     * Uses whatever session id is current and never starts a session; failures are swallowed.
     */
    suspend fun insertCustomEvent(eventType: String, eventData: String, eventId: String = System.nanoTime().toString()) {
        try {
            roomRepo.insertCustomEvent(CustomEvent(eventId, LoggingSession.currentSessionId, eventType, eventData, System.currentTimeMillis()))
        } catch (e: Exception) {
        }
    }

    fun close() {
        // The consumer is cancelled first, so events still queued are not written.
        consumerScope.cancel()
        eventChannel.close()
    }
}
