/*
 * Room loads each Session together with every Event whose sessionId column matches that session's
 * id column.
 */
package com.elnorel.roomdb.relationmodels

import androidx.room.Embedded
import androidx.room.Relation
import com.elnorel.roomdb.tables.Event
import com.elnorel.roomdb.tables.Session

data class SessionWithEvents(
    @Embedded val session: Session,
    @Relation(
        parentColumn = "id",
        entityColumn = "sessionId"
    )
    val events: List<Event>
)
