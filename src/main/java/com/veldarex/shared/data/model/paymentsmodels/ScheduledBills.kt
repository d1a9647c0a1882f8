/*
 * Scheduled bill payments response: a Response string, capitalised via @SerializedName, and a
 * nullable list of ScheduledBill rows, each with eleven nullable string fields. Both classes read
 * and write JSON by passing the reader or writer, together with themselves, to FieldsByName.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class ScheduledBills(
    @SerializedName("Response") val response: String? = null,
    val data: List<ScheduledBill>? = null
) {
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    data class ScheduledBill(
        val soId: String?,
        val tcAccessKey: String?,
        val ttAccessKey: String?,
        val nick: String?,
        val toAccountTo: String?,
        val companyName: String?,
        val frequency: String?,
        val timeFactor: String?,
        val billAmountTo: String?,
        val soAmount: String?,
        val nextActivity: String?
    ) {
        // The primary constructor has no defaults, so this all-null constructor is the only way to
        // create a row without arguments.
        constructor() : this(null, null, null, null, null, null, null, null, null, null, null)

        fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
