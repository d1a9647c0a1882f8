/*
 * The interbank bank list response: a response code and message wrapping a table of banks. Each of
 * the three classes has a no-argument constructor and a readFields and writeFields pair. These
 * pass the JSON reader or writer and the object itself to FieldsByName. Table1, one bank, can also
 * be carried in a Parcel as four strings.
 */
package com.veldarex.payanyone.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * The banks that take interbank (IBFT) transfers.
 */
data class IBFTBank(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dtIBFTBankList") val dtIBFTBankList: DtIBFTBankList? = null
) {
    /**
     * With no arguments, all three fields are null; dtIBFTBankList is null through its default.
     */
    constructor() : this(response = null, strReturnMessage = null)

    /**
     * This passes only the reader and this object to FieldsByName; the Gson and field reader
     * arguments are not forwarded.
     */
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * The list's table, under the name the select bank screen reads.
     */
    data class DtIBFTBankList(
        @SerializedName("dtIBFTBankList") val dtIBFTBankList: List<Table1>? = null
    ) {
        // This works the same way as the outer class's readFields, applied to the table wrapper.
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    /**
     * One bank of the list.
     */
    data class Table1(
        @SerializedName("bankIMD") val bankIMD: String?,
        @SerializedName("bankName") val bankName: String?,
        @SerializedName("bic") val bic: String?,
        @SerializedName("format") val format: String? = null
    ) : Parcelable {
        /**
         * With no arguments, every field is null, including format through its default.
         */
        constructor() : this(bankIMD = null, bankName = null, bic = null)

        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        override fun describeContents() = 0

        /**
         * The four strings are written in declaration order, and createFromParcel reads them back
         * by position, so the two orders must match.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(bankIMD)
            dest.writeString(bankName)
            dest.writeString(bic)
            dest.writeString(format)
        }

        /**
         * The fourth readString fills format; a bank written without a format comes back with null
         * there.
         */
        class Creator : Parcelable.Creator<Table1> {
            override fun createFromParcel(parcel: Parcel) =
                Table1(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<Table1?> = arrayOfNulls(size)
        }

        /**
         * Android finds the creator through this static CREATOR field, which JvmField exposes
         * without a getter.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Table1> = Creator()
        }
    }
}
