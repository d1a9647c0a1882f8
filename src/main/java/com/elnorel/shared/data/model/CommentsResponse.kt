/*
 * Models a comment-list reply, a status flag plus a list of comments with string fields, and
 * converts both levels to and from JSON through Gson's streaming reader and writer. The outer
 * methods pass the list to the adapter Gson returns for CommentListTypeToken, while each Comment
 * reads and writes its own six fields. Missing or null JSON values leave the property defaults in
 * place.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.CommentListTypeToken

data class CommentsResponse(

    var status: Boolean = false,

    var comments: List<Comment> = emptyList()
) {
    data class Comment(
        var userKuid: String = "",
        var userName: String = "",
        var commentKuid: String = "",
        var comment: String = "",
        var taggedUserKuids: String = "",
        var postedOn: String = ""
    ) {

        // The server replaces the text of a removed comment with this marker.
        val isDeletedComment: Boolean
            get() = comment == "~deleted~"

        /**
         * Text for display: a comment equal to the marker "~deleted~" shows as "deleted.", and any
         * other text is returned unchanged.
         */
        val content: String
            get() = if (isDeletedComment) "deleted." else comment

        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            // Requires the reader to sit at the start of an object; Gson throws otherwise, so a
            // JSON array or string here fails the parse.
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys may come in any order; an unknown key is skipped so extra server fields do
                // not break parsing, a repeated key keeps its last value, and a JSON null keeps
                // the current value through the elvis fallback.
                when (reader.nextName()) {
                    "userKuid" -> userKuid = gson.getAdapter(String::class.java).read(reader) ?: userKuid
                    "userName" -> userName = gson.getAdapter(String::class.java).read(reader) ?: userName
                    "commentKuid" -> commentKuid = gson.getAdapter(String::class.java).read(reader) ?: commentKuid
                    "comment" -> comment = gson.getAdapter(String::class.java).read(reader) ?: comment
                    "taggedUserKuids" -> taggedUserKuids = gson.getAdapter(String::class.java).read(reader) ?: taggedUserKuids
                    "postedOn" -> postedOn = gson.getAdapter(String::class.java).read(reader) ?: postedOn
                    else -> reader.skipValue()
                }
            }
            // Consumes the closing brace so the enclosing reader can go on with the next token.
            reader.endObject()
        }

        /**
         * Writes all six fields as one object in a fixed order, matching the keys that readFields
         * accepts, so output read back restores the same values.
         */
        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("userKuid")
            gson.getAdapter(String::class.java).write(writer, userKuid)
            writer.name("userName")
            gson.getAdapter(String::class.java).write(writer, userName)
            writer.name("commentKuid")
            gson.getAdapter(String::class.java).write(writer, commentKuid)
            writer.name("comment")
            gson.getAdapter(String::class.java).write(writer, comment)
            writer.name("taggedUserKuids")
            gson.getAdapter(String::class.java).write(writer, taggedUserKuids)
            writer.name("postedOn")
            gson.getAdapter(String::class.java).write(writer, postedOn)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "comments" -> comments = gson.getAdapter(CommentListTypeToken()).read(reader) ?: comments
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("comments")
        // The list goes through the same CommentListTypeToken adapter used when reading, so both
        // directions share one element format.
        gson.getAdapter(CommentListTypeToken()).write(writer, comments)
        writer.endObject()
    }
}
