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
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    val payAnyOneDropdown: PayAnyOneDropdown? = null
) : Parcelable {

    /** The payees a transfer can be scheduled to, and the frequencies and durations offered. */
    @Parcelize
    data class PayAnyOneDropdown(
        val payToList: List<PayTo>?,
        val frequencies: List<CMB>?,
        val frequenciesDuration: List<CMB>?
    ) : Parcelable

    /** A saved payee that a transfer can be scheduled to. */
    @Parcelize
    data class PayTo(
        val accountName: String?,
        val accountNo: String?,
        val ttAccessKey: String?,
        val userAccountId: String?,
        val email: String?,
        val mobile: String?
    ) : Parcelable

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
        parcel.writeParcelable(payAnyOneDropdown, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleTransferDropdown> = object : Parcelable.Creator<ScheduleTransferDropdown> {
            override fun createFromParcel(parcel: Parcel): ScheduleTransferDropdown =
                ScheduleTransferDropdown(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PayAnyOneDropdown::class.java.classLoader)
                )

            override fun newArray(size: Int): Array<ScheduleTransferDropdown?> = arrayOfNulls(size)
        }
    }
}
