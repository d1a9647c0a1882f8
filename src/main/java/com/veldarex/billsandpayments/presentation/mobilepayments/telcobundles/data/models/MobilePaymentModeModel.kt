/*
 * Holds a Gson-mapped reply listing payment modes for mobile packages, and lets it travel through
 * an Android Parcel. The outer model writes its two strings, then the item count, then each item's
 * fields in line. Its Creator reads them back in that same order. Each item writes its nullable
 * numbers as a 0 or 1 presence flag, followed by the value only when the flag is 1. Any change to
 * the field order on one side must be made on the other side too.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.veldarex.shared.extensions.removeSpaces
import java.util.Locale
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class MobilePaymentModeModel(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?,
    @SerializedName("dtMobilePackageMode")
    val dtMobilePackageMode: List<MobilePackageModeResponse>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
        // The count goes first so that createFromParcel knows how many items to read. For an empty
        // list only 0 is written.
        parcel.writeInt(dtMobilePackageMode.size)
        // Items are written inline with no class header, so the reader must call
        // MobilePackageModeResponse.CREATOR directly, as the loop in Creator does.
        dtMobilePackageMode.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    /**
     * 0 signals that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MobilePaymentModeModel> {
        override fun createFromParcel(parcel: Parcel): MobilePaymentModeModel = MobilePaymentModeModel(
            parcel.readString(),
            parcel.readString(),
            ArrayList<MobilePackageModeResponse>().apply {
                // repeat runs no iterations for a count of 0 or below, which leaves the list
                // empty.
                repeat(parcel.readInt()) {
                    add(MobilePackageModeResponse.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<MobilePaymentModeModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePaymentModeModel> = Creator()
    }

    data class MobilePackageModeResponse(
        val TT_ID: Double = 0.0,
        val NAME: String = "",
        val TC_ACCESS_KEY: String = "",
        val TT_ACCESS_KEY: String = "",
        val SHOW_CONSUMER_NO: String = "",
        val MERCHANT_ID: String? = "",
        val COMPANY_NAME: String = "",
        val PAY_TYPE: String = "",
        val LENGTH_MIN: Int? = 0,
        val LENGTH_MAX: Int? = 0,
        val COMPANY_TYPE: String = "",
        val COMPANY_CODE: String? = "",
        val PAYMENT_MODE_ID: Double? = 0.0,
        val PAYMENT_MODE_DESC: String? = "",
    ) : Parcelable {
        /**
         * Both JSON helpers hand the reader or writer, together with this item, to FieldsByName.
         */
        fun readFields(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun writeFields(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        /**
         * Locale.ROOT keeps the uppercasing independent of device language, for example Turkish
         * dotted i. "Mobi Link" becomes "MOBI LINK" before removeSpaces is applied.
         */
        fun getCompanyName(): String {
            return COMPANY_NAME.uppercase(Locale.ROOT).removeSpaces()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(TT_ID)
            parcel.writeString(NAME)
            parcel.writeString(TC_ACCESS_KEY)
            parcel.writeString(TT_ACCESS_KEY)
            parcel.writeString(SHOW_CONSUMER_NO)
            parcel.writeString(MERCHANT_ID)
            parcel.writeString(COMPANY_NAME)
            parcel.writeString(PAY_TYPE)
            // A null Int writes only 0. Otherwise the method writes 1 and then the value, so
            // LENGTH_MIN = 11 writes 1, 11. The Creator reads a second int only when the flag is
            // nonzero.
            if (LENGTH_MIN == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(LENGTH_MIN)
            }
            if (LENGTH_MAX == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(LENGTH_MAX)
            }
            parcel.writeString(COMPANY_TYPE)
            parcel.writeString(COMPANY_CODE)
            // This uses the same presence-flag scheme, with the value written as a double.
            if (PAYMENT_MODE_ID == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeDouble(PAYMENT_MODE_ID)
            }
            parcel.writeString(PAYMENT_MODE_DESC)
        }

        override fun describeContents(): Int = 0

        class Creator : Parcelable.Creator<MobilePackageModeResponse> {
            /**
             * Arguments are read positionally in exactly the order writeToParcel wrote them. The
             * non-null string fields use !! because they were written from non-null properties.
             */
            override fun createFromParcel(parcel: Parcel): MobilePackageModeResponse = MobilePackageModeResponse(
                parcel.readDouble(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
                parcel.readString()
            )

            /**
             * The array comes back filled with nulls for the framework to populate.
             */
            override fun newArray(size: Int): Array<MobilePackageModeResponse?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MobilePackageModeResponse> = Creator()
        }
    }
}
