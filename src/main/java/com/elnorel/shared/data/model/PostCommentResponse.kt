/*
 * Holds a status flag and a comments string from a post-comment reply, and maps them to and from
 * JSON with Gson's streaming API. read dispatches on the integer index that nameReader gives for
 * each property. It reads status through Gson's boxed Boolean adapter, reads comments as text and
 * skips anything else. write emits comments first, then status.
 */
package com.elnorel.shared.data.model

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter

data class PostCommentResponse(
    var status : Boolean = false,
    var comments: String? = null
) {

    // Property names are resolved by index through the shared name table.
    fun read(gson: Gson, reader: JsonReader, nameReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            val fieldIndex = nameReader.readFieldIndex(reader)
            val isPresent = reader.peek() != JsonToken.NULL
            when (fieldIndex) {



                54 -> if (isPresent) {
                    // The boxed Boolean adapter's result goes into a non-null field; a JSON null
                    // never reaches it, because that case takes the else branch.
                    this.status =
                        gson.getAdapter(Boolean::class.javaObjectType).read(reader)
                } else {
                    // A null status only consumes the token, leaving the field at its current
                    // value, which is false on a new instance.
                    reader.nextNull()
                }
                91 -> if (isPresent) {
                    // A boolean comments value is kept as its text, so true is stored as "true".
                    this.comments = if (reader.peek() == JsonToken.BOOLEAN) {
                        java.lang.Boolean.toString(reader.nextBoolean())
                    } else {
                        reader.nextString()
                    }
                } else {
                    this.comments = null
                    reader.nextNull()
                }
                else -> {
                    reader.skipValue()

                }
            }
        }
        reader.endObject()
    }

    fun write(gson: Gson, writer: JsonWriter, nameWriter: IntWriter) {
        writer.beginObject()

        nameWriter.writeName(writer, 483)
        writer.value(this.comments)


        nameWriter.writeName(writer, 6)
        writer.value(this.status)
        writer.endObject()
    }
}
