/*
 * Holds the same fields as Event except appVersion, with a String eventId and no Room annotations.
 */
package com.elnorel.roomdb.tables

data class CustomEvent(
    val eventId: String,
    val sessionId: String,
    val eventType: String,
    var payload: String,
    val eventTimestamp: Long)
