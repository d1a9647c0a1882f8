/*
 * Gives the domain layer access to session and event storage by forwarding each call to one of two
 * Room DAOs. Session calls go to SessionDao, and event and custom-event calls go to EventDao. No
 * method adds filtering, caching or mapping, so results, return values and thrown errors are
 * exactly those of the DAO.
 */
package com.elnorel.logging.data.repository

import com.elnorel.logging.domain.repository.IRoomRepo
import com.elnorel.roomdb.dao.EventDao
import com.elnorel.roomdb.dao.SessionDao
import com.elnorel.roomdb.relationmodels.SessionWithEvents
import com.elnorel.roomdb.tables.CustomEvent
import com.elnorel.roomdb.tables.Event
import com.elnorel.roomdb.tables.Session

/**
 * Both DAOs are injected, and the repository holds no state beyond these two references.
 */
class RoomRepoImpl(
    private val sessionDao: SessionDao,
    private val eventDao: EventDao,
) : IRoomRepo {
    override suspend fun insertSession(session: Session): Long {
        return sessionDao.insert(session)
    }

    override suspend fun getAllSessions(): List<Session> {
        return sessionDao.getAll()
    }

    override suspend fun deleteSession(sessionId: String) {
        sessionDao.delete(sessionId)
    }

    override suspend fun deleteAllSessionsExceptCurrent(sessionId: String) {
        return sessionDao.deleteAllSessionsExceptCurrent(sessionId)
    }

    override suspend fun getEventsBySessionId(sessionId: String): List<Event> {
        return eventDao.getEventBySessionId(sessionId)
    }

    override suspend fun getEventAndCustomEventBySessionId(sessionId: String): List<Event> {
        return eventDao.getEventAndCustomEventBySessionId(sessionId)
    }

    override suspend fun getEvent(eventId: Long): Event {
        return eventDao.getEvent(eventId)
    }

    override suspend fun getEventsByType(type: String): List<Event> {
        return eventDao.getEventsByType(type)
    }

    override suspend fun getCustomEventsByType(type: String): List<CustomEvent> {
        return eventDao.getCustomEventsByType(type)
    }

    /**
     * The DAO's Int result is returned unchanged, so callers see whatever count the query reports.
     */
    override suspend fun deleteEvent(sessionId: String, eventId: String): Int {
        return eventDao.deleteEvent(sessionId, eventId)
    }

    override suspend fun insertEvent(event: Event): Long {
        return eventDao.insert(event)
    }

    override suspend fun insertCustomEvent(customEvent: CustomEvent): Long {
        return eventDao.insertCustomEvent(customEvent)
    }

    override suspend fun deleteCustomEvent(ids: List<String>) {
        return eventDao.deleteCustomEvent(ids)
    }

    override suspend fun updateEvent(eventId: Long, value: String) {
        eventDao.update(eventId, value)
    }

    /**
     * Always passes the fixed type string "crash-log", so callers cannot choose another type
     * through this method.
     */
    override suspend fun getCrashSessionIds(): List<String> {
        return eventDao.getCrashSessionIds("crash-log")
    }

    /**
     * The result is nullable because the DAO may find no session for the id, so callers must
     * handle null.
     */
    override suspend fun getSessionWithEvents(sessionId: String): SessionWithEvents? {
        return sessionDao.getSessionWithEvents(sessionId)
    }

}
