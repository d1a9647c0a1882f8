/*
 * Models a sign-in reply: a status flag, an optional nested user and a passport token, each class
 * with its own JSON read and write routines over Gson streams. Reading walks the object's keys,
 * sends each known key to Gson's adapter for that field's type and skips the rest. Writing always
 * emits every key in a fixed order. The outer routines reach the nested User only through Gson's
 * adapter for User.
 */
package com.elnorel.shared.data.model

import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class SignInResponse(

	var status: Boolean = false,

	var user: User? = null,

	var passportToken: String = ""
){
	data class User(

		var kuid: String = "",

		var fullName: String = "",

		var email: String = "",

		var avatar: String = ""
	) {
        /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
            reader.beginObject()
            // Loops over every key of this object whatever the order, so keys may arrive shuffled
            // or be missing; a missing key leaves the field at its current value.
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "kuid" -> kuid = gson.getAdapter(String::class.java).read(reader) ?: kuid
                    "fullName" -> fullName = gson.getAdapter(String::class.java).read(reader) ?: fullName
                    "email" -> email = gson.getAdapter(String::class.java).read(reader) ?: email
                    "avatar" -> avatar = gson.getAdapter(String::class.java).read(reader) ?: avatar
                    else -> reader.skipValue()
                }
            }
            // Consumes the closing brace so the caller's reader sits just past this object.
            reader.endObject()
        }

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
            // All four keys are written even when empty, so a default User comes out as four empty
            // strings.
            writer.beginObject()
            writer.name("kuid")
            gson.getAdapter(String::class.java).write(writer, kuid)
            writer.name("fullName")
            gson.getAdapter(String::class.java).write(writer, fullName)
            writer.name("email")
            gson.getAdapter(String::class.java).write(writer, email)
            writer.name("avatar")
            gson.getAdapter(String::class.java).write(writer, avatar)
            writer.endObject()
        }
    }

    /** Fills this object from a JSON object, by its property names; the app.reflect adapter calls it. */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader) {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "status" -> status = gson.getAdapter(Boolean::class.java).read(reader) ?: status
                "user" -> user = gson.getAdapter(User::class.java).read(reader)
                "passportToken" -> passportToken = gson.getAdapter(String::class.java).read(reader) ?: passportToken
                else -> reader.skipValue()
            }
        }
        reader.endObject()
    }

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter) {
        // Output key order is fixed here: status, user, passportToken.
        writer.beginObject()
        writer.name("status")
        gson.getAdapter(Boolean::class.java).write(writer, status)
        writer.name("user")
        gson.getAdapter(User::class.java).write(writer, user)
        writer.name("passportToken")
        gson.getAdapter(String::class.java).write(writer, passportToken)
        writer.endObject()
    }
}
