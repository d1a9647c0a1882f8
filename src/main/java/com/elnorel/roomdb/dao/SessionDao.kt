/*
 * Declares Room queries that read, insert and delete Session rows, including loading one session
 * with its related events.
 */
package com.elnorel.roomdb.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.elnorel.roomdb.relationmodels.SessionWithEvents
import com.elnorel.roomdb.tables.Session

@Dao
interface SessionDao {
    @Query("SELECT * FROM Session")
    fun getAll(): List<Session>

    @Query("SELECT * FROM Session WHERE id = :sessionId")
    fun getSessionWithEvents(sessionId: String): SessionWithEvents

    /**
     * IGNORE leaves an existing session with the same id untouched, and the call then returns -1
     * instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(session: Session): Long

    @Query("DELETE FROM Session WHERE id = :sessionId")
    fun delete(sessionId: String)

    @Query("DELETE FROM Session WHERE id != :sessionId")
    fun deleteAllSessionsExceptCurrent(sessionId: String)
}
