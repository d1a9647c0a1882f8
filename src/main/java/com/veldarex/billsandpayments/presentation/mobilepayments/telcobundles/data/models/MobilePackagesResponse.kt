/*
 * Describes one telco bundle package as seven nullable strings, from DISPLAY_CATEGORY through
 * QV_CODE. The same object is parcelled in declaration order and read or written as JSON through
 * FieldsByName, so the property names are also the JSON keys that FieldsByName matches against.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.os.Parcel
import android.os.Parcelable
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class MobilePackagesResponse(
    val DISPLAY_CATEGORY: String? = "",
    val BUNDLE_TYPE: String? = "",
    val COMPANY_CODE: String? = "",
    val NAME: String? = "",
    val LOAD: String? = "",
    val VALIDITY: String? = "",
    val QV_CODE: String? = "",
) : Parcelable {
    fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * Seven strings go in declaration order, and createFromParcel must read them back in exactly
     * this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DISPLAY_CATEGORY)
        parcel.writeString(BUNDLE_TYPE)
        parcel.writeString(COMPANY_CODE)
        parcel.writeString(NAME)
        parcel.writeString(LOAD)
        parcel.writeString(VALIDITY)
        parcel.writeString(QV_CODE)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MobilePackagesResponse> {
        /**
         * The reads match the writes one for one. A null read stays null here, because the ""
         * defaults apply only when an argument is left out, and every argument is given.
         */
        override fun createFromParcel(parcel: Parcel): MobilePackagesResponse =
            MobilePackagesResponse(
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString()
            )

        override fun newArray(size: Int): Array<MobilePackagesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePackagesResponse> = Creator()
    }
}
