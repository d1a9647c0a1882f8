/*
 * Models the crash report API reply and streams it to and from JSON by hand with Gson's JsonReader
 * and JsonWriter. Each readJson walks one JSON object, assigns known property names and skips
 * unknown ones. A JSON null keeps the field's current value. writeJson emits every property in a
 * fixed order. The nested Data goes through whatever adapter Gson returns for Data, and the
 * fieldReader and intWriter parameters are not used.
 */
package com.elnorel.logging.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Response model for crash report API
 */
data class CrashReportResponse(
    var status: Boolean = false,
    var data: Data = Data(),
    var eventSession: String = ""
) {
    /**
     * Holds the crash identifier from the reply; it stays an empty string when the reply omits it.
     */
    data class Data(
        var crashKuid: String = ""
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                // skipValue consumes a whole unknown value, nested objects included, so the next
                // nextName lines up; for example, {"crashKuid":"a","x":{"y":1}} sets only
                // crashKuid.
                when (reader.nextName()) {
                    "crashKuid" -> crashKuid = gson.getAdapter(String::class.java).read(reader) ?: crashKuid
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("crashKuid")
            gson.getAdapter(String::class.java).write(writer, crashKuid)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "data" -> data = gson.getAdapter(Data::class.java).read(reader) ?: data
                "eventSession" -> eventSession = gson.getAdapter(String::class.java).read(reader) ?: eventSession
                else -> reader.skipValue()
            }
        }
        // endObject consumes the closing brace, leaving the reader at the token after this object
        // for the caller.
        reader.endObject()
    }

    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("data")
        // The nested object's shape depends on how Gson's adapter for Data is set up.
        gson.getAdapter(Data::class.java).write(writer, data)
        writer.name("eventSession")
        gson.getAdapter(String::class.java).write(writer, eventSession)
        writer.endObject()
    }
}
