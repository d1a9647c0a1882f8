/*
 * Declares Room queries over the Event and CustomEvent tables: inserting with replacement, reading
 * by id, session or type, updating payloads and deleting rows, with Room generating the
 * implementation.
 */
package com.elnorel.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elnorel.roomdb.tables.CustomEvent
import com.elnorel.roomdb.tables.Event

@Dao
interface EventDao {

    @Query("SELECT * FROM Event")
    fun getAll(): List<Event>

    @Query("SELECT * FROM Event WHERE eventId = :eventId and sessionId = :sessionId")
    fun getEvent(eventId: Int,sessionId: String): Event

    @Query("SELECT * FROM Event WHERE eventId = :eventId ")
    fun getEvent(eventId: Long): Event

    /**
     * REPLACE removes any existing row with the same eventId before inserting this one, and the
     * new row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(landmark: Event): Long

    /**
     * Only the payload column changes; if no row matches, nothing is updated.
     */
    @Query("UPDATE Event SET payload = :value where eventId = :eventId")
    fun update(eventId: Long,value: String)

    @Query("DELETE FROM Event WHERE eventId = :id")
    fun delete(id: Int)


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCustomEvent(event: CustomEvent): Long
    @Query("SELECT sessionId FROM CustomEvent WHERE eventType = 'APP_CRASHED'")
    fun getCrashSessionIds(sessionId: String): List<String>

    /**
     * Room expands the list into one bound parameter per id.
     */
    @Query("DELETE FROM CustomEvent WHERE eventId IN (:eventIds)")
    fun deleteCustomEvent(eventIds: List<String>)

    @Query("SELECT * FROM CustomEvent WHERE eventType = :eventType")
    fun getCustomEventsByType(eventType: String): List<CustomEvent>

    @Query("SELECT * FROM event INNER JOIN customevent ON event.sessionId = customevent.sessionId WHERE event.sessionId = :sessionId")
    fun getEventAndCustomEventBySessionId(sessionId: String): List<Event>

    /**
     * Returns at most 25 matching rows, in no specified order.
     */
    @Query("SELECT * FROM Event WHERE eventType = :eventType limit 25")
    fun getEventsByType(eventType: String): List<Event>

    @Query("SELECT * FROM Event WHERE sessionId = :sessionId")
    fun getEventBySessionId(sessionId: String): List<Event>

    /**
     * Deletes from CustomEvent, not Event, only rows matching both session and type, and returns
     * how many were removed.
     */
    @Query("delete FROM customevent WHERE sessionId = :sessionId AND eventType = :eventType")
    fun deleteEvent(sessionId: String,eventType: String): Int

}
