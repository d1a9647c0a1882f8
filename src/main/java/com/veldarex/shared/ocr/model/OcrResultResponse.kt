/*
 * Models an OCR result as a type string plus a nested record of optional string fields, and
 * converts it to OcrResultData. The SerializedName annotations map each property to its JSON key
 * for Gson. Both fromJson and toJson pass only the reader or writer and the instance to
 * FieldsByName; their Gson and int reader/writer arguments go unused.
 */
package com.veldarex.shared.ocr.model

import com.google.gson.annotations.SerializedName
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class OcrResultResponse(
    @SerializedName("type")
    val type: String,

    @SerializedName("data")
    val data: Data
) {
    /**
     * No-argument constructor yields an empty type string and a Data whose fields are all null.
     */
    constructor() : this(type = "", data = Data())

    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * Arguments are positional, so their order must match the OcrResultData constructor; null
     * fields are copied through unchanged.
     */
    fun map(): OcrResultData =
        OcrResultData(
            data.flowId,
            data.dob,
            data.cnic,
            data.country,
            data.expiryDate,
            data.fatherName,
            data.gender,
            data.issueDate,
            data.name,
            data.currentAddress,
            data.permanentAddress
        )

    /**
     * Every field defaults to null, so Data() and omitted arguments leave them null.
     */
    data class Data(
        @SerializedName("flowId")
        val flowId: String? = null,

        @SerializedName("dob")
        val dob: String? = null,

        @SerializedName("cnic")
        val cnic: String? = null,

        @SerializedName("country")
        val country: String? = null,

        @SerializedName("expiryDate")
        val expiryDate: String? = null,

        @SerializedName("fatherName")
        val fatherName: String? = null,

        @SerializedName("gender")
        val gender: String? = null,

        @SerializedName("issueDate")
        val issueDate: String? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("currentAddress")
        val currentAddress: String? = null,

        @SerializedName("permanentAddress")
        val permanentAddress: String? = null
    ) {
        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }
}
