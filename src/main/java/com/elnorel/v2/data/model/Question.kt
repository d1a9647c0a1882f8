/*
 * Holds one question with its type and answer strings, and maps it to and from a JSON object by
 * hand with Gson's streaming reader and writer. readFrom assigns each property as its key arrives,
 * while writeTo always emits the three keys in one fixed order.
 */
package com.elnorel.v2.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.StringListToken

data class Question(
    var question: String? = "",

    var type: String? = "",

    var answers: List<String>? = emptyList()
) {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        // A key missing from the input leaves its property at its current value, such as the empty
        // default.
        while (reader.hasNext()) {
            // Unmatched keys are skipped whole, so the reader stays in step for the next name and
            // for endObject.
            when (reader.nextName()) {
                "question" -> question = gson.getAdapter(String::class.java).read(reader)
                "type" -> type = gson.getAdapter(String::class.java).read(reader)
                "answers" -> answers = gson.getAdapter(StringListToken()).read(reader)
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("question")
        gson.getAdapter(String::class.java).write(writer, question)
        writer.name("type")
        gson.getAdapter(String::class.java).write(writer, type)
        writer.name("answers")
        gson.getAdapter(StringListToken()).write(writer, answers)
        writer.endObject()
    }
}
