/*
 * Room entity for one session, keyed by a string id and storing its timestamp and time zone.
 */
package com.elnorel.roomdb.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class Session(
    @PrimaryKey val id: String = "",
    val dateTime: Long,
    val parentSessionId: String = "",
    val timeZone: String
)
