/*
 * Wraps a list of Event records under a single events property.
 */
package com.elnorel.v2.data.model

import com.elnorel.roomdb.tables.Event

data class UserActivityModel(
    val events: List<Event>
)
