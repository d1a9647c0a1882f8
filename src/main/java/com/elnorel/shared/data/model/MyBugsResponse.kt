/*
 * Carries a list of MyBug items and a total count, and converts them to and from JSON with Gson's
 * streaming API. read passes the list to Gson's adapter for the type described by
 * MyBugListTypeToken and reads total as an int. Unknown properties are skipped. write serializes
 * the list through an adapter obtained from TypeAdapterResolver, and then writes total.
 */
package com.elnorel.shared.data.model

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import app.reflect.MyBugListTypeToken
import app.reflect.TypeAdapterResolver

data class MyBugsResponse(
    var myBugs: List<MyBug>? = null,
    var total: Int = 0
) {
    // Property names are resolved by index through the shared name table.
    fun read(gson: Gson, reader: JsonReader, nameReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            val fieldIndex = nameReader.readFieldIndex(reader)
            val isPresent = reader.peek() != JsonToken.NULL
            when (fieldIndex) {

                91 -> if (isPresent) {
                    // The adapter returns an untyped value, so the result is cast to the list
                    // type.
                    this.myBugs =
                        gson.getAdapter(MyBugListTypeToken()).read(reader) as List<MyBug>?
                } else {
                    this.myBugs = null
                    reader.nextNull()
                }

                231 -> if (isPresent) {
                    try {
                        // nextInt throws NumberFormatException for a value that is not an integer,
                        // such as 3.5 or "abc". It is rethrown as JsonSyntaxException so callers
                        // see Gson's usual parse error.
                        this.total = reader.nextInt()
                    } catch (e: NumberFormatException) {
                        throw JsonSyntaxException(e)
                    }
                } else {
                    // The Int field cannot hold null, so a null total only consumes the token and
                    // keeps the current value, which is 0 on a new instance.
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
        if (this !== this.myBugs as Any?) {
            nameWriter.writeName(writer, 483)
            val typeToken = MyBugListTypeToken()
            val myBugs = this.myBugs
            TypeAdapterResolver.resolveAdapter(gson, typeToken, myBugs).write(writer, myBugs)
        }
        nameWriter.writeName(writer, 226)
        // total is boxed so that it goes through JsonWriter.value(Number).
        writer.value(Integer.valueOf(this.total))
        writer.endObject()
    }
}
