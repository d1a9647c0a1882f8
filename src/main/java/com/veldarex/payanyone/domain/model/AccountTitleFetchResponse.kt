/*
 * Holds the server's answer to an account title fetch, parsed by Gson under the JSON names in
 * SerializedName. It is made Parcelable by hand so it can travel in a Bundle. writeToParcel writes
 * all eleven fields as strings in declaration order. Creator reads them back in that same order
 * into the constructor's positions, so the two lists must always change together.
 */
package com.veldarex.payanyone.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The server's answer to an account title fetch (own bank, other bank or IBAN).
 */
data class AccountTitleFetchResponse(
    @SerializedName("Response") val response: String?,
    @SerializedName("strReturnMessage") val strReturnMessage: String?,
    @SerializedName("lblAccountTitle") val lblAccountTitle: String? = null,
    @SerializedName("lblAccountNumber") val lblAccountNumber: String? = null,
    @SerializedName("lblBank") val lblBank: String? = null,
    @SerializedName("accountNick") val accountNick: String? = null,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("bankImd") val bankImd: String? = null,
    @SerializedName("bic") val bic: String? = null,
    @SerializedName("isDefault") val isDefault: String? = null,
    @SerializedName("searchBy") val searchBy: String? = null
) : Parcelable {

    /**
     * No field is a file descriptor, so the contents flag is zero.
     */
    override fun describeContents() = 0

    /**
     * The write order is the contract with createFromParcel. A new field must be appended here and
     * given a readString at the same position there, or every later value lands in the wrong
     * property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(response)
        dest.writeString(strReturnMessage)
        dest.writeString(lblAccountTitle)
        dest.writeString(lblAccountNumber)
        dest.writeString(lblBank)
        dest.writeString(accountNick)
        dest.writeString(currency)
        dest.writeString(bankImd)
        dest.writeString(bic)
        dest.writeString(isDefault)
        dest.writeString(searchBy)
    }

    class Creator : Parcelable.Creator<AccountTitleFetchResponse> {
        /**
         * Reading is purely positional: the first readString fills response and the eleventh fills
         * searchBy. A null that was written comes back as null.
         */
        override fun createFromParcel(parcel: Parcel) =
            AccountTitleFetchResponse(
                parcel.readString(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
            )

        override fun newArray(size: Int): Array<AccountTitleFetchResponse?> = arrayOfNulls(size)
    }

    /**
     * Android looks up the creator through a static field named CREATOR, and JvmField exposes this
     * one as a plain static field rather than behind a getter.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountTitleFetchResponse> = Creator()
    }
}
