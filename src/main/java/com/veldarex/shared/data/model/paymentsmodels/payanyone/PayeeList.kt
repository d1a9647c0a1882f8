package com.veldarex.shared.data.model.paymentsmodels.payanyone

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The payee list that a payment reads before it is made (Pay Anyone).
 */
data class PayeeList(
    @SerializedName("Response") val response: String? = null,
    @SerializedName("strReturnMessage") val strReturnMessage: String? = null
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(strReturnMessage)
    }

    class Creator : Parcelable.Creator<PayeeList> {
        override fun createFromParcel(parcel: Parcel) = PayeeList(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<PayeeList?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayeeList> = Creator()
    }
}
