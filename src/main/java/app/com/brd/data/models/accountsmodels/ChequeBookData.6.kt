/*
 * Holds a cheque book response that Gson decodes from the upper-case JSON keys, and lets it pass
 * between Android components as a Parcelable. The tree nests DsChqBook entries under
 * ChequeBookData, DtTemp1 charge entries under each DsChqBook, DtTemp2 detail entries under each
 * DtTemp1, and DtTemp3 items under each DtTemp2. A Parcel is read back by position, so each
 * level's writeToParcel and its reader must handle fields in the same order. Nested lists are
 * written with writeTypedList and rebuilt with createTypedArrayList, which uses each class's
 * CREATOR companion.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ChequeBookData(
    @SerializedName("USER_ID") val userId: String?,
    @SerializedName("KEY_ID") val keyId: String?,
    @SerializedName("DS_CHQ_BOOK") val dsChqBook: List<DsChqBook>,
    @SerializedName("BRD_ACCOUNT_NO") val acctNumber: String?,
    @SerializedName("STATUS") val status: String?,
    @SerializedName("MESSAGE") val message: String,
) : Parcelable {

    /**
     * Reads fields in the exact order writeToParcel writes them. A null list comes back as an
     * empty list, and a null acctNumber or message comes back as an empty string, so a round trip
     * does not always give back the original values; userId, keyId and status keep their nulls.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.createTypedArrayList(DsChqBook) ?: listOf(),
        parcel.readString() ?: "",
        parcel.readString(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(keyId)
        // Each DsChqBook writes itself through its own writeToParcel, and the reader rebuilds the
        // list with DsChqBook's CREATOR.
        parcel.writeTypedList(dsChqBook)
        parcel.writeString(acctNumber)
        parcel.writeString(status)
        parcel.writeString(message)
    }

    /**
     * Zero means this object carries no file descriptors; every class here returns the same.
     */
    override fun describeContents(): Int {
        return 0
    }

    data class DsChqBook(
        @SerializedName("STATUS_ID") val statusId: String?,
        @SerializedName("NO_CHECKS") val noChecks: String?,
        @SerializedName("CHECKS_ISSUED") val checksIssued: String?,
        @SerializedName("AVAILABLE_CHECKS") val availableChecks: String?,
        @SerializedName("MULTI_AVAIL") val multiAvail: String?,
        @SerializedName("SR_NO_INCR") val srNoIncr: String?,
        @SerializedName("ORDER_NO") val orderNo: String?,
        @SerializedName("ORDER_CHQ_NO") val orderChqNo: String?,
        @SerializedName("DT_TEMP1") val dtTemp1: List<DtTemp1>?
    ) : Parcelable {

        /**
         * Turns every null string field into an empty string and a null dtTemp1 into an empty
         * list, so after unparcelling none of these properties is null even though their types
         * allow it.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.readString() ?: "",
            parcel.createTypedArrayList(DtTemp1) ?: listOf()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(statusId)
            parcel.writeString(noChecks)
            parcel.writeString(checksIssued)
            parcel.writeString(availableChecks)
            parcel.writeString(multiAvail)
            parcel.writeString(srNoIncr)
            parcel.writeString(orderNo)
            parcel.writeString(orderChqNo)
            // Written last, so the reader's createTypedArrayList call must also come last.
            parcel.writeTypedList(dtTemp1)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the Parcelable framework finds it as the class's CREATOR field; the
         * parcel constructors also pass it by class name to createTypedArrayList.
         */
        companion object CREATOR : Parcelable.Creator<DsChqBook> {
            override fun createFromParcel(parcel: Parcel): DsChqBook {
                return DsChqBook(parcel)
            }

            override fun newArray(size: Int): Array<DsChqBook?> {
                return arrayOfNulls(size)
            }
        }

        data class DtTemp1(
            @SerializedName("CHARGE_TYPE") val chargeType: String?,
            @SerializedName("RISE_CHARGE") val riseCharge: String?,
            @SerializedName("RISE_CHARGE_AMT") val riseChargeAmt: String?,
            @SerializedName("DT_TEMP2") val dtTemp2: List<DtTemp2>?
        ) : Parcelable {

            /**
             * Uses the same null-to-empty mapping as DsChqBook: three strings, then the DtTemp2
             * list, matching writeToParcel below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.createTypedArrayList(DtTemp2) ?: listOf()
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(chargeType)
                parcel.writeString(riseCharge)
                parcel.writeString(riseChargeAmt)
                parcel.writeTypedList(dtTemp2)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DtTemp1> {
                override fun createFromParcel(parcel: Parcel): DtTemp1 {
                    return DtTemp1(parcel)
                }

                override fun newArray(size: Int): Array<DtTemp1?> {
                    return arrayOfNulls(size)
                }
            }

            data class DtTemp2(
                @SerializedName("DTL_DESCRIPTION") val dtlDescription: String?,
                @SerializedName("CHARGE_AMT") val chargeAmt: String?,
                @SerializedName("DT_TEMP3") val dtTemp3: List<DtTemp3>?
            ) : Parcelable {

                /**
                 * DtTemp3 here resolves to the class declared inside DsChqBook, since no class of
                 * that name is nested in DtTemp2 or DtTemp1.
                 */
                constructor(parcel: Parcel) : this(
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.createTypedArrayList(DtTemp3) ?: listOf()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(dtlDescription)
                    parcel.writeString(chargeAmt)
                    parcel.writeTypedList(dtTemp3)
                }

                override fun describeContents(): Int {
                    return 0
                }

                companion object CREATOR : Parcelable.Creator<DtTemp2> {
                    override fun createFromParcel(parcel: Parcel): DtTemp2 {
                        return DtTemp2(parcel)
                    }

                    override fun newArray(size: Int): Array<DtTemp2?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Unlike the other levels it has no Parcel constructor; its CREATOR reads the two strings
         * itself and keeps any nulls as they are.
         */
        data class DtTemp3(
            @SerializedName("DESCRIPTION") val description: String?,
            @SerializedName("STATUS_ID") val statusId: String?
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(description)
                parcel.writeString(statusId)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<DtTemp3> {
                override fun createFromParcel(parcel: Parcel): DtTemp3 {
                    // Kotlin evaluates arguments left to right, so description is read before
                    // statusId, which matches the order in writeToParcel.
                    return DtTemp3(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<DtTemp3?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ChequeBookData> {
        /**
         * Called by the framework to rebuild a ChequeBookData from a Parcel, and hands off to the
         * secondary constructor so the read order is kept in one place.
         */
        override fun createFromParcel(parcel: Parcel): ChequeBookData {
            return ChequeBookData(parcel)
        }

        /**
         * Gives the framework an array of the requested size to fill when unparcelling arrays of
         * ChequeBookData; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ChequeBookData?> {
            return arrayOfNulls(size)
        }
    }
}
