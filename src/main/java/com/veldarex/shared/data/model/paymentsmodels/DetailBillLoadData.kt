/*
 * Holds a bill lookup answer, with response taken from the capitalised key Response, and hands its
 * JSON reading and writing to FieldsByName.
 */
package com.veldarex.shared.data.model.paymentsmodels

import com.google.gson.annotations.SerializedName
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class DetailBillLoadData(
    @SerializedName("Response") val response: String?,
    val strBillId: String?,
    val payableAmount: Double,
    val btnPay: Boolean,
    val strReturnMessage: String? = null,
    val isTelcoJazz: Boolean = false,
    val postPaidBillId: String = ""
) {
    /**
     * Gives a starting instance: null response and bill id, a 0.0 amount, btnPay false, and the
     * rest at their defaults.
     */
    constructor() : this(null, null, 0.0, false)

    /**
     * Ignores gson and fieldReader; FieldsByName gets the reader and this instance.
     */
    fun readJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
}
