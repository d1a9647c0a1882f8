package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import app.reflect.DeleteCommentListTypeToken

/**
 * Data class representing the response for deleting a comment.
 *
 * @property status Indicates the status of the deletion operation.
 * @property comments List of comments associated with the deletion response.
 */
data class DeleteCommentResponse(
    var status: Boolean = false,
    var comments: List<Comment> = emptyList(),
) {
    /**
     * Data class representing a comment within the deletion response.
     *
     * @property userKuid Unique identifier for the user.
     * @property userName Name of the user who posted the comment.
     * @property comment Text content of the comment.
     * @property taggedUserKuids Unique identifiers of users tagged in the comment, if any.
     * @property postedOn Timestamp or date when the comment was posted.
     */
    data class Comment(
        var userKuid: String = "",
        var userName: String = "",
        var comment: String = "",
        var taggedUserKuids: String = "",
        var postedOn: String = "",
    ) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "userKuid" -> userKuid = gson.getAdapter(String::class.java).read(reader) ?: userKuid
                    "userName" -> userName = gson.getAdapter(String::class.java).read(reader) ?: userName
                    "comment" -> comment = gson.getAdapter(String::class.java).read(reader) ?: comment
                    "taggedUserKuids" -> taggedUserKuids = gson.getAdapter(String::class.java).read(reader) ?: taggedUserKuids
                    "postedOn" -> postedOn = gson.getAdapter(String::class.java).read(reader) ?: postedOn
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
        }

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            writer.beginObject()
            writer.name("userKuid")
            gson.getAdapter(String::class.java).write(writer, userKuid)
            writer.name("userName")
            gson.getAdapter(String::class.java).write(writer, userName)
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
                "comments" -> comments = gson.getAdapter(DeleteCommentListTypeToken()).read(reader) ?: comments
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
        gson.getAdapter(DeleteCommentListTypeToken()).write(writer, comments)
        writer.endObject()
    }
}
