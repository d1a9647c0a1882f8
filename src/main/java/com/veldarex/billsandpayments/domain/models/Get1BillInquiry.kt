/*
 * Maps a bill inquiry response, where the JSON key Response fills response and the other
 * properties use their own names, with a list of DTFbr rows. Each row can be written to and
 * rebuilt from a Parcel as six nullable strings, which lets a row travel in a Bundle between
 * screens.
 */
package com.veldarex.billsandpayments.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Get1BillInquiry(
    @SerializedName("Response") val response: String?,
    val strReturnMessage: String?,
    val dataset: List<DTFbr>?
) {
    data class DTFbr(
        val consumerName: String?,
        val dueDate: String?,
        val formattedDate: String?,
        val payableAmount: String?,
        val inquiryId: String?,
        val billingMonth: String?
    ) : Parcelable {

        /**
         * The write order here must match the read order in createFromParcel field for field, or
         * values land in the wrong properties; each string may be null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(consumerName)
            parcel.writeString(dueDate)
            parcel.writeString(formattedDate)
            parcel.writeString(payableAmount)
            parcel.writeString(inquiryId)
            parcel.writeString(billingMonth)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DTFbr> = object : Parcelable.Creator<DTFbr> {
                // Reads the six strings in the same order writeToParcel wrote them, from
                // consumerName through billingMonth.
                override fun createFromParcel(parcel: Parcel): DTFbr = DTFbr(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )

                // Returns an array of the requested size filled with nulls, as the Creator
                // contract expects.
                override fun newArray(size: Int): Array<DTFbr?> = arrayOfNulls(size)
            }
        }
    }
}
