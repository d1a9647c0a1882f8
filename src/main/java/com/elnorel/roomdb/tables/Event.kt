/*
 * Room stores one recorded event per row and links it to its session through sessionId.
 * getScreenReference parses the JSON payload, reads the value under a key and resolves a session
 * file for that value.
 */
package com.elnorel.roomdb.tables

import android.content.Context
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.elnorel.cache.getSessionFile
import org.json.JSONObject
import java.io.File

@Entity
data class Event(
    @PrimaryKey(autoGenerate = true) val eventId: Long,
    val sessionId: String,
    val eventType: String,
    var payload: String,
    val eventTimestamp: Long,
    val appVersion: String
) {
    /**
     * Resolves the session file whose name is stored in the JSON payload under [key].
     */
    fun getScreenReference(context: Context, key: String): File {
        // The JSONObject constructor throws if the payload is not valid JSON, because only the key
        // lookup below is guarded.
        val payloadObject = JSONObject(payload)
        val id: String = getSafeString(payloadObject, key)
        return context.getSessionFile(sessionId, id)
    }

    /**
     * Catches any exception from getString, such as a missing key, and returns an empty id so the
     * file lookup still runs.
     */
    private fun getSafeString(jsonObject: JSONObject, key: String): String {
        return try {
            jsonObject.getString(key)
        } catch (e: java.lang.Exception) {
            ""
        }
    }
}
