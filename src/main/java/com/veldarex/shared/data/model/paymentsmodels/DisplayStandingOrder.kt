/*
 * Holds a standing-order listing response: a Response string, capitalised in JSON through
 * @SerializedName, and a Data wrapper whose list holds one StandingOrder per order, with every
 * field nullable. Each of the three classes reads or writes itself by passing the JSON reader or
 * writer, together with itself, to FieldsByName.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class DisplayStandingOrder(
    @SerializedName("Response") val response: String? = null,
    val data: Data? = null
) {
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    data class Data(
        val standingOrders: List<StandingOrder>? = null
    ) {
        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    data class StandingOrder(
        val soId: String?,
        val nick: String?,
        val toAccount: String?,
        val amount: String?,
        val timeFactor: String?,
        val nextActivity: String?
    ) {
        /**
         * Builds an instance with every field null. The primary constructor has no defaults, so
         * this is the only way to create a StandingOrder without arguments.
         */
        constructor() : this(null, null, null, null, null, null)

        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
