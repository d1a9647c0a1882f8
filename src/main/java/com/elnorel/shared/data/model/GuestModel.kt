/*
 * Holds a guest's name and email and moves them to and from JSON with Gson's streaming reader and
 * writer instead of reflection. read walks an object's properties, turns each name into an integer
 * index through nameReader and fills the matching field. write emits both fields through
 * nameWriter using integer keys, not literal names. Both methods expect the stream to be
 * positioned at the start of an object.
 */
package com.elnorel.shared.data.model

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter

data class GuestModel(
    var name: String? = null,
    var email: String? = null
) {
    // Property names are resolved by index through the shared name table.
    fun read(gson: Gson, reader: JsonReader, nameReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            val fieldIndex = nameReader.readFieldIndex(reader)
            // The null check runs before any value is consumed, so each branch knows whether to
            // read a value or consume the JSON null.
            val isPresent = reader.peek() != JsonToken.NULL
            when (fieldIndex) {

                275 -> if (isPresent) {
                    // A JSON boolean is accepted for a string field and stored as its text, so
                    // true becomes "true"; other tokens go to nextString, which also accepts
                    // numbers.
                    this.email = if (reader.peek() == JsonToken.BOOLEAN) {
                        java.lang.Boolean.toString(reader.nextBoolean())
                    } else {
                        reader.nextString()
                    }
                } else {
                    this.email = null
                    reader.nextNull()
                }

                272 -> if (isPresent) {
                    this.name = if (reader.peek() == JsonToken.BOOLEAN) {
                        java.lang.Boolean.toString(reader.nextBoolean())
                    } else {
                        reader.nextString()
                    }
                } else {
                    this.name = null
                    reader.nextNull()
                }

                else -> {
                    // Unrecognised indexes are skipped whole, including nested objects or arrays,
                    // so extra properties do not break parsing.
                    reader.skipValue()

                }
            }
        }
        reader.endObject()
    }

    fun write(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        writer.beginObject()
        nameWriter.writeName(writer, 643)
        writer.value(this.email)
        nameWriter.writeName(writer, 613)
        writer.value(this.name)
        writer.endObject()
    }
}
