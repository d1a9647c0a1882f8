/*
 * Wraps one telco company name as a Parcelable that is written and read back as a single string.
 */
package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.os.Parcel
import android.os.Parcelable

data class MobileCompanyResponse(
    val COMPANY_NAME: String = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(COMPANY_NAME)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MobileCompanyResponse> {
        /**
         * readString() may give null, and it is turned into "" so COMPANY_NAME stays non-null
         * after a round trip.
         */
        override fun createFromParcel(parcel: Parcel): MobileCompanyResponse =
            MobileCompanyResponse(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<MobileCompanyResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobileCompanyResponse> = Creator()
    }
}
