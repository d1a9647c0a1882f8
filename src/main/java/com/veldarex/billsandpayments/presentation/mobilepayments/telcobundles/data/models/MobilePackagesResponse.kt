package com.veldarex.billsandpayments.presentation.mobilepayments.telcobundles.data.models

import android.os.Parcel
import android.os.Parcelable

data class MobilePackagesResponse(
    val DISPLAY_CATEGORY: String? = "",
    val BUNDLE_TYPE: String? = "",
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(DISPLAY_CATEGORY)
        parcel.writeString(BUNDLE_TYPE)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MobilePackagesResponse> {
        override fun createFromParcel(parcel: Parcel): MobilePackagesResponse =
            MobilePackagesResponse(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<MobilePackagesResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MobilePackagesResponse> = Creator()
    }
}
