/*
 * Holds the status and message from a bug-report repro reply and converts them to and from JSON by
 * hand with Gson's streaming reader and writer. readFrom walks the object's keys, sets the
 * matching properties and skips the rest, while writeTo emits both keys in a fixed order.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class BugReportReproResponse(
        var status: String = "",
        var message: String = "",
) {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(String::class.java).read(reader) ?: status
                "message" -> message = gson.getAdapter(String::class.java).read(reader) ?: message
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(String::class.java).write(writer, status)
        writer.name("message")
        gson.getAdapter(String::class.java).write(writer, message)
        writer.endObject()
    }
}
