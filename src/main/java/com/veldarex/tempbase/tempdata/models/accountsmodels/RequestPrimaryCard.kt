/*
 * Carries a Gson-parsed response code and return message and makes them Parcelable, so the object
 * can be passed in an Intent or Bundle.
 */
package com.veldarex.tempbase.tempdata.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RequestPrimaryCard(
    @SerializedName("Response")
    val response: String?,
    @SerializedName("strReturnMessage")
    val strReturnMessage: String?
) : Parcelable {

    /**
     * Writes the fields in constructor order, and createFromParcel reads them back in that same
     * order, because a Parcel stores strings by position only.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestPrimaryCard> {
        override fun createFromParcel(parcel: Parcel): RequestPrimaryCard {
            return RequestPrimaryCard(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestPrimaryCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestPrimaryCard> = Creator()
    }
}
