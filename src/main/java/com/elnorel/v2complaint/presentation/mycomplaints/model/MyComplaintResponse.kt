/*
 * Holds a list of MyComplaintModel items together with a total count. readJson and writeJson map
 * it to a JSON object with the keys myComplaints and total. Each list item is handled by the
 * adapter obtained from MyComplaintModelListTypeToken.
 */
package com.elnorel.v2complaint.presentation.mycomplaints.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.MyComplaintModelListTypeToken

data class MyComplaintResponse(
    var myComplaints: List<MyComplaintModel> = emptyList(),
    var total: Int = 0
) {
    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null keeps the current value, so a null list stays emptyList() and a null
            // total stays 0. Other keys are skipped.
            when (reader.nextName()) {
                "myComplaints" -> myComplaints = gson.getAdapter(MyComplaintModelListTypeToken()).read(reader) ?: myComplaints
                "total" -> total = gson.getAdapter(Int::class.java).read(reader) ?: total
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    /**
     * Writes both keys, the list first, using the same type token that readJson uses.
     */
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("myComplaints")
        gson.getAdapter(MyComplaintModelListTypeToken()).write(writer, myComplaints)
        writer.name("total")
        gson.getAdapter(Int::class.java).write(writer, total)
        writer.endObject()
    }
}
