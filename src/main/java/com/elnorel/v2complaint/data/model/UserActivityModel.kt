/*
 * Wraps a list of Event records from the roomdb tables package as one value.
 */
package com.elnorel.v2complaint.data.model

import com.elnorel.roomdb.tables.Event

data class UserActivityModel(
    val events : List<Event>
)
