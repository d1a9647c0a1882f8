/*
 * Models the reply to a survey feedback submission: a success flag and a token, read from and
 * written to JSON through Gson streams by key name.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class SurveyFeedbackSubmitResponse(

	var status: Boolean = false,

	var cfrToken: String = ""

) {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may come in any order; unknown keys are skipped, and a null read keeps the
            // current value, so a missing cfrToken stays "".
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "cfrToken" -> cfrToken = gson.getAdapter(String::class.java).read(reader) ?: cfrToken
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        // Always writes both keys, status first, even when cfrToken is empty.
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("cfrToken")
        gson.getAdapter(String::class.java).write(writer, cfrToken)
        writer.endObject()
    }
}
