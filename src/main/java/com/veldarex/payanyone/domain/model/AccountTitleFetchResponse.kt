package com.veldarex.payanyone.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an account title fetch (own bank, other bank or IBAN).
 */
data class AccountTitleFetchResponse(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(strReturnMessage)
    }

    class Creator : Parcelable.Creator<AccountTitleFetchResponse> {
        override fun createFromParcel(parcel: Parcel) =
            AccountTitleFetchResponse(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<AccountTitleFetchResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountTitleFetchResponse> = Creator()
    }
}
