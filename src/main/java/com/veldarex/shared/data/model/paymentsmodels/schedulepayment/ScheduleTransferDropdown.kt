package com.veldarex.shared.data.model.paymentsmodels.schedulepayment

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The choices that scheduling a transfer offers.
 */
data class ScheduleTransferDropdown(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
) : Parcelable {

    /** One choice of a schedule drop-down: its [key] is sent, its [text] is shown. */
    @Parcelize
    data class CMB(
        val key: String?,
        val value: String?,
        val text: String?
    ) : Parcelable

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleTransferDropdown> = object : Parcelable.Creator<ScheduleTransferDropdown> {
            override fun createFromParcel(parcel: Parcel): ScheduleTransferDropdown =
                ScheduleTransferDropdown(parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<ScheduleTransferDropdown?> = arrayOfNulls(size)
        }
    }
}
