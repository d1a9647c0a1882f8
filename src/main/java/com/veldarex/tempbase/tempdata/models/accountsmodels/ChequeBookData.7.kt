/*
 * Holds a cheque book response that Gson fills from upper-case JSON keys, and lets it pass between
 * Android components as a Parcelable. ChequeBookData writes its three strings, then a presence
 * flag, then the nested DsChqBook. DsChqBook writes three typed lists, and each DtTemp3 row writes
 * two strings. Each constructor that takes a Parcel must read fields in exactly the order its
 * writeToParcel writes them, or every later value shifts and decodes wrongly.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ChequeBookData(
    @SerializedName("ACCOUNT_NO") val accountNo: String?,
    @SerializedName("BRANCH_ID") val branchId: String?,
    @SerializedName("RESPONSE") val response: String?,
    @SerializedName("DS_CHQ_BOOK") val dsChqBook: DsChqBook?
) : Parcelable {
    data class DsChqBook(
        @SerializedName("DT_TEMP1") val dtTemp1: List<DtTemp1>?,
        @SerializedName("DT_TEMP2") val dtTemp2: List<DtTemp2>?,
        @SerializedName("DT_TEMP3") val dtTemp3: List<DtTemp3>?
    ) : Parcelable {
        /**
         * Reads the lists back in write order. createTypedArrayList returns null where
         * writeTypedList wrote a null list, so null lists survive the round trip.
         */
        constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(DtTemp1.CREATOR),
            parcel.createTypedArrayList(DtTemp2.CREATOR),
            parcel.createTypedArrayList(DtTemp3)
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(dtTemp1)
            parcel.writeTypedList(dtTemp2)
            parcel.writeTypedList(dtTemp3)
        }

        data class DtTemp3(
            @SerializedName("DESCRIPTION") val description: String?,
            @SerializedName("STATUS_ID") val statusId: String?
        ) : Parcelable {
            companion object CREATOR : Parcelable.Creator<DtTemp3> {
                override fun createFromParcel(parcel: Parcel): DtTemp3 {
                    return DtTemp3(parcel)
                }

                override fun newArray(size: Int): Array<DtTemp3?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Reads description and then statusId, mirroring writeToParcel. A null string written
             * by writeString comes back as null.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString(),
                parcel.readString()
            )

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
                parcel.writeString(statusId)
            }
        }

        /**
         * The companion is named CREATOR, so Android finds it under that name when it rebuilds a
         * DsChqBook from a parcel.
         */
        companion object CREATOR : Parcelable.Creator<DsChqBook> {
            override fun createFromParcel(parcel: Parcel): DsChqBook {
                return DsChqBook(parcel)
            }

            override fun newArray(size: Int): Array<DsChqBook?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChequeBookData> {
        override fun createFromParcel(parcel: Parcel): ChequeBookData {
            return ChequeBookData(parcel)
        }

        override fun newArray(size: Int): Array<ChequeBookData?> {
            return arrayOfNulls(size)
        }
    }

    // A leading int marks whether dsChqBook follows (0 means null).
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else DsChqBook.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNo)
        parcel.writeString(branchId)
        parcel.writeString(response)
        // For example, a null dsChqBook writes only 0. The reader then returns null and consumes
        // no nested fields.
        if (dsChqBook == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dsChqBook.writeToParcel(parcel, flags)
        }
    }
}
