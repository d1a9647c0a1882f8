/*
 * Models a bug-report reply with a success flag, a nested BugData holding an id string, and a
 * message, converted to and from JSON by hand with Gson streaming. The top-level readFrom
 * dispatches each key. bugData is read and written through gson.getAdapter(BugData::class.java),
 * so the nested shape follows whatever adapter Gson has for that type. Missing or null keys leave
 * the defaults: false, a BugData with an empty id, and an empty string.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class BugReportResponse(
        var status: Boolean = false,
        var bugData: BugData = BugData(),
        var message: String = ""
) {
    data class BugData(
            var bugKuid: String = ""
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "bugKuid" -> bugKuid = gson.getAdapter(String::class.java).read(reader) ?: bugKuid
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("bugKuid")
            gson.getAdapter(String::class.java).write(writer, bugKuid)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "bugData" -> bugData = gson.getAdapter(BugData::class.java).read(reader) ?: bugData
                "message" -> message = gson.getAdapter(String::class.java).read(reader) ?: message
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("bugData")
        // Written as a nested object through the same adapter lookup that readFrom uses, so
        // reading and writing stay symmetric.
        gson.getAdapter(BugData::class.java).write(writer, bugData)
        writer.name("message")
        gson.getAdapter(String::class.java).write(writer, message)
        writer.endObject()
    }
}
