/*
 * Holds one response made of four lists of small records keyed by kuid, and moves it to and from
 * JSON by hand with Gson streaming calls instead of reflection. The outer readJson walks the
 * top-level object and hands each list to the adapter Gson returns for a type token. The outer
 * writeJson emits the four lists in a fixed order. The nested record classes follow the same read
 * and write pattern for their own string fields.
 */
package com.elnorel.v2complaint.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.AssigneeDtoListToken2
import app.reflect.ComplaintTitleDtoListToken
import app.reflect.ResolutionStatusDtoListToken2
import app.reflect.TagDtoListToken2

/**
 * Every list defaults to empty, so a JSON body that lacks a key, or holds null for it, leaves that
 * list empty rather than null.
 */
data class LoadPartialsResponse(
    var assignees: List<AssingneeDto> = emptyList(),
    var tags: List<TagDto> = emptyList(),
    var resolutionStatus: List<ResolutionStatusDto> = emptyList(),
    var complaintTitles: List<ComplaintTitleDto> = emptyList()
) {

    /**
     * One assignee record; all five fields default to empty strings, and reading overwrites a
     * field only when its key appears with a non-null value.
     */
    data class AssingneeDto(
            var kuid: String = "",
            var name: String = "",
            var avatar: String = "",
            var group: String = "",
            var email: String = "",
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            // The reader must sit at the start of a JSON object; any other token makes Gson's
            // reader throw.
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys match exactly and unknown ones are skipped whole, nested values included.
                // Example: kuid "k1", rank 3, email null sets kuid to k1, skips rank and keeps
                // email as it was, since the elvis falls back to the current value on a JSON null.
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                    "name" -> name = gson.getAdapter(String::class.java).read(reader) ?: name
                    "avatar" -> avatar = gson.getAdapter(String::class.java).read(reader) ?: avatar
                    "group" -> group = gson.getAdapter(String::class.java).read(reader) ?: group
                    "email" -> email = gson.getAdapter(String::class.java).read(reader) ?: email
                    else -> reader.skipValue()
                }
            }
            // Consumes the closing brace so the caller's reader is left just after this object.
            reader.endObject()
        }

        /**
         * Always writes all five keys, even empty ones, in the fixed order kuid, name, avatar,
         * group, email.
         */
        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("name")
            gson.getAdapter(String::class.java).write(writer, name)
            writer.name("avatar")
            gson.getAdapter(String::class.java).write(writer, avatar)
            writer.name("group")
            gson.getAdapter(String::class.java).write(writer, group)
            writer.name("email")
            gson.getAdapter(String::class.java).write(writer, email)
            writer.endObject()
        }
    }


    /**
     * Tag record with the same read and write rules as AssingneeDto, limited to kuid and name.
     */
    data class TagDto(
            var kuid: String = "",
            var name: String = "",
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                // A repeated key is read again, and its later non-null value wins.
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                    "name" -> name = gson.getAdapter(String::class.java).read(reader) ?: name
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("name")
            gson.getAdapter(String::class.java).write(writer, name)
            writer.endObject()
        }
    }


    /**
     * Status record shaped like TagDto, but its methods are named readFrom and writeTo rather than
     * readJson and writeJson.
     */
    data class ResolutionStatusDto(
        var kuid: String = "",
        var name: String = ""
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                    "name" -> name = gson.getAdapter(String::class.java).read(reader) ?: name
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        /**
         * An empty field is written as an empty JSON string, not left out.
         */
        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("name")
            gson.getAdapter(String::class.java).write(writer, name)
            writer.endObject()
        }
    }

    /**
     * Title record with the same two fields and the same readFrom and writeTo names as
     * ResolutionStatusDto.
     */
    data class ComplaintTitleDto(
        var kuid: String = "",
        var name: String = ""
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                    "name" -> name = gson.getAdapter(String::class.java).read(reader) ?: name
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("name")
            gson.getAdapter(String::class.java).write(writer, name)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        // The four lists may come in any order; each is decoded by the adapter Gson returns for
        // its type token, and that adapter reads the list's elements.
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: tags null plus an unknown key holding an object leaves tags as it was and
            // skips the object, so only keys present with non-null values replace a list.
            when (reader.nextName()) {
                "assignees" -> assignees = gson.getAdapter(AssigneeDtoListToken2()).read(reader) ?: assignees
                "tags" -> tags = gson.getAdapter(TagDtoListToken2()).read(reader) ?: tags
                "resolutionStatus" -> resolutionStatus = gson.getAdapter(ResolutionStatusDtoListToken2()).read(reader) ?: resolutionStatus
                "complaintTitles" -> complaintTitles = gson.getAdapter(ComplaintTitleDtoListToken()).read(reader) ?: complaintTitles
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    /**
     * All four keys are always written, in this order, through the same type-token adapters used
     * for reading.
     */
    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("assignees")
        gson.getAdapter(AssigneeDtoListToken2()).write(writer, assignees)
        writer.name("tags")
        gson.getAdapter(TagDtoListToken2()).write(writer, tags)
        writer.name("resolutionStatus")
        gson.getAdapter(ResolutionStatusDtoListToken2()).write(writer, resolutionStatus)
        writer.name("complaintTitles")
        gson.getAdapter(ComplaintTitleDtoListToken()).write(writer, complaintTitles)
        writer.endObject()
    }
}
