/*
 * Models a reply that carries three lists (assignees, tags and resolution statuses) and moves it
 * to and from JSON by hand with Gson's streaming JsonReader and JsonWriter. readFrom and writeTo
 * handle the outer object and pass each list to the adapter Gson returns for the matching
 * app.reflect list token. Each nested DTO has its own readFields and writeFields pair of the same
 * shape. Reading fills the existing object in place, so a key that is missing or null keeps the
 * value already held, and writing always emits every property in a fixed order.
 */
package com.elnorel.v2.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.AssigneeDtoListToken
import app.reflect.ResolutionStatusDtoListToken
import app.reflect.TagDtoListToken

data class LoadPartialsResponse(
    var assignees: List<AssingneeDto> = emptyList(),
    var tags: List<TagDto> = emptyList(),
    var resolutionStatus: List<ResolutionStatusDto> = emptyList()
) {

    /**
     * One assignee; every property defaults to an empty string, so an object that omits a key
     * still ends up with a non-null value.
     */
    data class AssingneeDto(
            var kuid: String = "",
            var name: String = "",
            var avatar: String = "",
            var group: String = "",
            var email: String = "",
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            // Loops until the object's closing brace; unknown keys go through skipValue, because
            // leaving their value unread would make the next nextName call throw.
            while (reader.hasNext()) {
                // Each known key reads its value with Gson's String adapter, which returns null
                // for a JSON null, and the elvis then keeps the current value. For example,
                // {"kuid":"a","name":null} sets kuid to a and leaves name unchanged. A repeated
                // key is read again and the last value wins.
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                    "name" -> name = gson.getAdapter(String::class.java).read(reader) ?: name
                    "avatar" -> avatar = gson.getAdapter(String::class.java).read(reader) ?: avatar
                    "group" -> group = gson.getAdapter(String::class.java).read(reader) ?: group
                    "email" -> email = gson.getAdapter(String::class.java).read(reader) ?: email
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        /**
         * Writes all five properties as one object in declaration order, empty strings included,
         * so the output always carries every key that readFields accepts.
         */
        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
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
     * A tag, read and written like AssingneeDto but with only kuid and name.
     */
    data class TagDto(
            var kuid: String = "",
            var name: String = "",
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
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

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("name")
            gson.getAdapter(String::class.java).write(writer, name)
            writer.endObject()
        }
    }


    /**
     * A resolution status, with the same two keys and the same null and unknown-key handling as
     * TagDto.
     */
    data class ResolutionStatusDto(
        var kuid: String = "",
        var name: String = ""
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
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

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("name")
            gson.getAdapter(String::class.java).write(writer, name)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFrom(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            // A list key whose value is JSON null keeps the list already held, which is empty
            // unless it was set earlier; any other key is skipped.
            when (reader.nextName()) {
                "assignees" -> assignees = gson.getAdapter(AssigneeDtoListToken()).read(reader) ?: assignees
                "tags" -> tags = gson.getAdapter(TagDtoListToken()).read(reader) ?: tags
                "resolutionStatus" -> resolutionStatus = gson.getAdapter(ResolutionStatusDtoListToken()).read(reader) ?: resolutionStatus
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    /**
     * Writes the three lists under fixed keys, in the order readFrom accepts them; an empty list
     * is still written as an array, so all three keys are always present.
     */
    fun writeTo(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("assignees")
        gson.getAdapter(AssigneeDtoListToken()).write(writer, assignees)
        writer.name("tags")
        gson.getAdapter(TagDtoListToken()).write(writer, tags)
        writer.name("resolutionStatus")
        gson.getAdapter(ResolutionStatusDtoListToken()).write(writer, resolutionStatus)
        writer.endObject()
    }
}
