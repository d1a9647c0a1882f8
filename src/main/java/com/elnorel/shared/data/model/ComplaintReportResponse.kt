/*
 * Models a complaint-report reply: a status flag, a message and a nested record holding the
 * complaint's kuid and ticket id, each converted to and from JSON through Gson streams. The outer
 * readFrom and writeTo take the nested record through the adapter Gson returns for ComplaintData.
 * Every property keeps its default when its key is missing or null.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class ComplaintReportResponse(

    var status: Boolean = false,

    var complaintData: ComplaintData = ComplaintData(),

    var message: String = ""
) {
    data class ComplaintData(

        var complaintKuid: String = "",

        var ticketId: String = ""
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                // Only the two known keys are stored; anything else is skipped, and a JSON null
                // keeps the earlier value, so an absent ticketId stays an empty string.
                when (reader.nextName()) {
                    "complaintKuid" -> complaintKuid = gson.getAdapter(String::class.java).read(reader) ?: complaintKuid
                    "ticketId" -> ticketId = gson.getAdapter(String::class.java).read(reader) ?: ticketId
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        /**
         * Always emits both keys, in the same names that readFrom accepts.
         */
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("complaintKuid")
            gson.getAdapter(String::class.java).write(writer, complaintKuid)
            writer.name("ticketId")
            gson.getAdapter(String::class.java).write(writer, ticketId)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "complaintData" -> complaintData = gson.getAdapter(ComplaintData::class.java).read(reader) ?: complaintData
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
        writer.name("complaintData")
        gson.getAdapter(ComplaintData::class.java).write(writer, complaintData)
        writer.name("message")
        gson.getAdapter(String::class.java).write(writer, message)
        writer.endObject()
    }
}
