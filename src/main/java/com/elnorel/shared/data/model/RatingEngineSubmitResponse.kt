/*
 * Holds a submit result flag and a cfrToken string, read from and written to JSON with Gson's
 * streaming reader and writer. read looks up each property's integer index through nameReader and
 * fills status or cfrToken, skipping any other property. write emits cfrToken first and then
 * status.
 */
package com.elnorel.shared.data.model

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter

data class RatingEngineSubmitResponse(
    var status : Boolean = false,
    var cfrToken: String? = null
) {
    // Property names are resolved by index through the shared name table.
    fun read(gson: Gson, reader: JsonReader, nameReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            val fieldIndex = nameReader.readFieldIndex(reader)
            // Peeked before reading, so a JSON null is consumed with nextNull instead of being
            // passed to an adapter or to nextString.
            val isPresent = reader.peek() != JsonToken.NULL
            when (fieldIndex) {

                54 -> if (isPresent) {
                    this.status =
                        gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                } else {
                    // A null status leaves the field unchanged, which is false by default.
                    reader.nextNull()
                }
                154 -> if (isPresent) {
                // Booleans are turned into text, so a token sent as false is stored as "false".
                this.cfrToken = if (reader.peek() == JsonToken.BOOLEAN) {
                    java.lang.Boolean.toString(reader.nextBoolean())
                } else {
                    reader.nextString()
                }
            } else {
                this.cfrToken = null
                reader.nextNull()
            }
                else -> {
                    // Other properties are skipped whole, nested content included.
                    reader.skipValue()

                }
            }
        }
        reader.endObject()
    }

    fun write(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        writer.beginObject()

        nameWriter.writeName(writer, 35)
        writer.value(this.cfrToken)


        nameWriter.writeName(writer, 6)
        writer.value(this.status)
        writer.endObject()
    }
}
