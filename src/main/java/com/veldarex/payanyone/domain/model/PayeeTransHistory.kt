/*
 * The transfers made to one payee, as Gson parses them: a response code and message, a dataset,
 * and the rows under the JSON name "Table". Each row is Parcelable by hand so a single transfer
 * can be passed in a Bundle. Its six fields are written as strings in declaration order and read
 * back in that same order.
 */
package com.veldarex.payanyone.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The transfers made to one payee.
 */
data class PayeeTransHistory(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("dsTransactionHistory") val dsTransactionHistory: DsTransactionHistory?
) {

    /**
     * Either the dataset or its table may be null when the JSON lacks them, so readers must handle
     * both levels.
     */
    data class DsTransactionHistory(
        @SerializedName("Table") val table: List<Table>?
    )

    /**
     * One transfer of the history.
     */
    data class Table(
        @SerializedName("transactionId") val transactionId: String?,
        @SerializedName("transactionDate") val transactionDate: String?,
        @SerializedName("actualAmount") val actualAmount: String?,
        @SerializedName("statusDesc") val statusDesc: String?,
        @SerializedName("ttName") val ttName: String?,
        @SerializedName("toAccount") val toAccount: String? = null
    ) : Parcelable {

        override fun describeContents() = 0

        /**
         * This order has to stay identical to the reads in createFromParcel; a field added to one
         * must be added at the same position in the other.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(transactionId)
            dest.writeString(transactionDate)
            dest.writeString(actualAmount)
            dest.writeString(statusDesc)
            dest.writeString(ttName)
            dest.writeString(toAccount)
        }

        class Creator : Parcelable.Creator<Table> {
            /**
             * Arguments are read by position, and a null written for toAccount comes back as null
             * rather than as an empty string.
             */
            override fun createFromParcel(parcel: Parcel) = Table(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<Table?> = arrayOfNulls(size)
        }

        /**
         * The Parcel machinery reaches the creator through this static CREATOR field.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Table> = Creator()
        }
    }
}
