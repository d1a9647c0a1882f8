/*
 * Carries the saved payees. GetPayeeDetails holds the return strings and an OutDTDataset whose
 * gnbPayAnyOne list becomes GnbPayAnyOne rows. All three classes read and write JSON by passing
 * the reader or writer, together with themselves, to FieldsByName. The row also moves between
 * screens as a hand-written Parcelable, whose write and read orders have to stay matched.
 */
package com.veldarex.shared.data.model.paymentsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.reflect.FieldsByName
import app.reflect.IntFieldReader
import app.reflect.IntWriter
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

// The saved payees that the server returns. Only the members that the built code reads are here.
data class GetPayeeDetails(
    @SerializedName("Response") val response: String? = null,
    @SerializedName("strReturnMessage") val strReturnMessage: String? = null,
    @SerializedName("outDTDataset") val outDTDataset: OutDTDataset? = null
) {
    fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

    fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

    /**
     * The list comes from the JSON name gnbPayAnyOne and defaults to null, not to an empty list.
     */
    data class OutDTDataset(
        @SerializedName("gnbPayAnyOne") val gnbPayAnyOneList: List<GnbPayAnyOne>? = null
    ) {
        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)
    }

    /**
     * One saved payee. [isDummy] marks the list's placeholder row that holds the favourites.
     */
    data class GnbPayAnyOne(
        @SerializedName("accountName") val accountName: String,
        @SerializedName("accountNo") val accountNo: String?,
        @SerializedName("bankTitle") val bankTitle: String?,
        @SerializedName("userAccountId") val userAccountId: String?,
        @SerializedName("bankCode") val bankCode: String?,
        @SerializedName("branchCode") val branchCode: String?,
        @SerializedName("ttAccessKey") val ttAccessKey: String?,
        @SerializedName("ttName") val ttName: String?,
        @SerializedName("isFavourite") val isFavourite: String?,
        val isDummy: Boolean = false,
        @SerializedName("isFavorite") val isFavorite: Boolean = false,
        @SerializedName("isFundsToRaast") val isFundsToRaast: Boolean = false,
        @SerializedName("isFundsToCnic") val isFundsToCnic: Boolean = false,
        @SerializedName("isDirectDeposit") val isDirectDeposit: Boolean = false
    ) : Parcelable {
        /**
         * The nine positional arguments set accountName to "" and the next eight strings to null.
         * The five booleans keep their default of false.
         */
        constructor() : this("", null, null, null, null, null, null, null, null)

        fun fromJson(gson: Gson, reader: JsonReader, fieldReader: IntFieldReader?) = FieldsByName.read(reader, this)

        fun toJson(gson: Gson, writer: JsonWriter, intWriter: IntWriter?) = FieldsByName.write(writer, this)

        override fun describeContents() = 0

        /**
         * Writes the nine strings, then the five booleans as ints, 1 or 0, in declaration order.
         * createFromParcel reads them back by position in the same order, so the two must change
         * together. isDummy is parcelled too, so a placeholder row is still marked after crossing
         * a parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(accountName)
            dest.writeString(accountNo)
            dest.writeString(bankTitle)
            dest.writeString(userAccountId)
            dest.writeString(bankCode)
            dest.writeString(branchCode)
            dest.writeString(ttAccessKey)
            dest.writeString(ttName)
            dest.writeString(isFavourite)
            dest.writeInt(if (isDummy) 1 else 0)
            dest.writeInt(if (isFavorite) 1 else 0)
            dest.writeInt(if (isFundsToRaast) 1 else 0)
            dest.writeInt(if (isFundsToCnic) 1 else 0)
            dest.writeInt(if (isDirectDeposit) 1 else 0)
        }

        class Creator : Parcelable.Creator<GnbPayAnyOne> {
            /**
             * The arguments are positional, so their order is the constructor's parameter order.
             * accountName is read with !!, so a parcel whose first string is null throws
             * NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel) = GnbPayAnyOne(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<GnbPayAnyOne?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<GnbPayAnyOne> = Creator()
        }
    }
}
