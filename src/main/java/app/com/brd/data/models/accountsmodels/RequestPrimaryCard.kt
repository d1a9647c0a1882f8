/*
 * Carries a Gson-mapped response of two nullable strings and lets it cross Android component
 * boundaries as a Parcelable. writeToParcel writes the fields, and the nested Creator, published
 * through CREATOR, reads them back in the same order.
 */
package app.com.brd.data.models.accountsmodels

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

class RequestPrimaryCard(
     @SerializedName("Response") val  response: String?,
     @SerializedName("strReturnMessage") val  strReturnMessage: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(response)
        parcel.writeString(strReturnMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RequestPrimaryCard> {
        override fun createFromParcel(parcel: Parcel): RequestPrimaryCard {
            // Kotlin evaluates the arguments left to right, so the first readString fills response
            // and the second fills strReturnMessage, matching the write order.
            return RequestPrimaryCard(parcel.readString(), parcel.readString())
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
