/*
 * Declares the suspending storage contract that the logging use cases share, covering sessions,
 * their events and custom events. RoomContainer backs it with RoomRepoImpl.
 */
package com.elnorel.logging.domain.repository

import com.elnorel.roomdb.relationmodels.SessionWithEvents
import com.elnorel.roomdb.tables.CustomEvent
import com.elnorel.roomdb.tables.Event
import com.elnorel.roomdb.tables.Session

interface IRoomRepo {
    suspend fun insertSession(session: Session): Long
    /**
     * Together with getEvent, this is one of only two lookups here whose result is nullable.
     */
    suspend fun getSessionWithEvents(sessionId: String): SessionWithEvents?
    suspend fun insertEvent(event: Event) : Long
    suspend fun getEventsBySessionId(sessionId: String): List<Event>
    suspend fun getEventAndCustomEventBySessionId(sessionId: String): List<Event>
    suspend fun getAllSessions(): List<Session>
    suspend fun deleteSession(sessionId: String)
    suspend fun deleteAllSessionsExceptCurrent(currentSessionId: String)
    suspend fun getEventsByType(type: String): List<Event>
    /**
     * Events are read and updated by a Long id, while deleteEvent takes a String id together with
     * the event type.
     */
    suspend fun getEvent(eventId: Long): Event?
    suspend fun updateEvent(id : Long, diff : String)

    suspend fun insertCustomEvent(event: CustomEvent) : Long
    suspend fun getCustomEventsByType(eventType: String): List<CustomEvent>
    suspend fun deleteCustomEvent(ids : List<String>)

    suspend fun deleteEvent(eventType: String,eventId: String) : Int

    suspend fun getCrashSessionIds(): List<String>
}
